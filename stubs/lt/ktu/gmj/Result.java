// Stand-in for the host framework's Result (the framework can't be had): a point and the value
// that the task's function found there.
package lt.ktu.gmj;

public class Result {
    public Point point;
    public double value;

    public Result(Point point, double value) {
        this.point = point;
        this.value = value;
    }
}
