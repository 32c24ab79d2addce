// Stand-in for the host framework's Task (the framework can't be had): what the host calls on a
// task that it minimizes.
package lt.ktu.gmj;

public interface Task {
    Domain domain();

    double f(Point pt);
}
