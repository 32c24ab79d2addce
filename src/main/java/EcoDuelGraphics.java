import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class EcoDuelGraphics extends Frame {

    // Constructor
    EcoDuelGraphics(String title, String s, int n, double[] firstValues,
                    double[] secondValues) {
        super(title);
        // set the layout manager for the parent frame and
        // add Gui as in the main panel
        setLayout(new BorderLayout());
        add(new EcoDuelGraphicsGui(s, n, firstValues, secondValues),
            "Center");
        // add a listener to close the window properly
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Only this window is released; closing it does not end the program.
                dispose();
            }
        });
        // pack the window and make it visible
        setLocation(120, 50);
        pack();
        // Called after pack(), so it replaces the packed size and the window is always 525 x 450.
        setSize(525, 450);
        show();
    }
}
