// Stand-in for the host framework's ResultFrame (the framework can't be had): the window of an
// analysis, prepared with the repository that holds the results.
package lt.ktu.gmj.analysis;

import javax.swing.JFrame;

import lt.ktu.gmj.ResultRepository;

public class ResultFrame extends JFrame {
    protected ResultRepository repository;

    public ResultFrame(String title) {
        super(title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void prepare(ResultRepository repository) {
        this.repository = repository;
    }
}
