// Stand-in for the host framework's start (the framework can't be had): it does the host's part
// plainly. It searches the task's domain, hands each new best point to the repository, and opens
// the analysis of the best point.
// Usage: EconomicDuelExample [a c0 U_crit U_crti]
import java.awt.EventQueue;
import java.util.Random;

import lt.ktu.gmj.Domain;
import lt.ktu.gmj.Point;
import lt.ktu.gmj.Result;
import lt.ktu.gmj.ResultRepository;

public class EconomicDuelExample {

    static final int POINTS = 300;

    public static void main(String[] args) {
        EconomicDuel task = new EconomicDuel();
        // the task's parameters that the host lets its user set
        if (args.length > 0) task.a = Integer.parseInt(args[0]);
        if (args.length > 1) task.c0 = Integer.parseInt(args[1]);
        if (args.length > 2) task.U_crit = Integer.parseInt(args[2]);
        if (args.length > 3) task.U_crti = Integer.parseInt(args[3]);

        ResultRepository repository = new ResultRepository(task);
        Domain domain = task.domain();
        String[] names = domain.dimensions();
        Random random = new Random();
        double best = Double.POSITIVE_INFINITY;
        for (int k = 0; k < POINTS; k++) {
            Point pt = new Point(names.length);
            for (int g = 0; g < names.length; g++) {
                pt.x[g] = domain.min[g] + random.nextDouble() * (domain.max[g] - domain.min[g]);
            }
            double value = task.f(pt);
            if (value < best) {
                best = value;
                repository.addResult(new Result(pt, value));
            }
        }

        Result result = repository.lastResult();
        System.out.println("Best point:");
        for (int g = 0; g < names.length; g++) {
            System.out.println("  " + names[g] + " = " + result.point.x[g]);
        }
        System.out.println("Deviation of the fraud vector: " + result.value);

        // The host opens its analysis windows from its event thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EconomicDuelAnalysis().prepare(repository);
            }
        });
    }
}
