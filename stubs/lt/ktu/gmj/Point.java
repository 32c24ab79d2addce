// Stand-in for the host framework's Point (the framework can't be had): one point of a domain.
package lt.ktu.gmj;

public class Point {
    public double[] x;

    public Point(int n) {
        x = new double[n];
    }
}
