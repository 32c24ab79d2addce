// Stand-in for the host framework's Domain (the framework can't be had): the bounds of a task's
// genes and its default point, made at the size of dimensions().
package lt.ktu.gmj;

public abstract class Domain {
    public double[] min, max;
    public Point defaultPoint;

    public Domain() {
        int n = dimensions().length;
        min = new double[n];
        max = new double[n];
        defaultPoint = new Point(n);
    }

    public abstract String[] dimensions();
}
