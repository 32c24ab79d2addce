// Stand-in for the host framework's ResultRepository (the framework can't be had): holds the task,
// the results handed to it and the analysis windows that observe it.
package lt.ktu.gmj;

import java.util.ArrayList;
import java.util.List;

import lt.ktu.gmj.analysis.ResultFrame;

public class ResultRepository {
    private final Task task;
    private final List<Result> results = new ArrayList<>();
    private final List<ResultFrame> observers = new ArrayList<>();

    public ResultRepository(Task task) {
        this.task = task;
    }

    public Task task() {
        return task;
    }

    public void addResult(Result result) {
        results.add(result);
    }

    /** The newest result handed in. */
    public Result lastResult() {
        return results.get(results.size() - 1);
    }

    public void addObserver(ResultFrame frame) {
        observers.add(frame);
    }
}
