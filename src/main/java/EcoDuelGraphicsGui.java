import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Plots two series over the same index axis, scaled against one common maximum so the red and blue
 * lines can be compared.
 */
public class EcoDuelGraphicsGui extends Applet {

    // Data x values for 1 and 2 optimization criterion
    double[] firstValues = new double[1000];
    double[] secondValues = new double[1000];
    // current number of values
    int n = 0;
    // graphics title
    String s;

    // Contructor
    EcoDuelGraphicsGui(String s, int n,
                       double[] firstValues, double[] secondValues) {
        // Setup some parameters
        for (int i = 0; i < n; i++) {
            // Only the first n values are copied into the 1000-slot arrays. n must not exceed 1000
            // or the length of either argument.
            this.firstValues[i] = firstValues[i];
            this.secondValues[i] = secondValues[i];
        }
        this.s = s;
        this.n = n;
    }

    // Implement the drawing of an applet
    public void paint(Graphics g) {
        // Set up the background color
        setBackground(Color.white);
        // get a color and shade a rectangle for the drawing areaBackground
        g.setColor(Color.lightGray);
        g.fillRect(85, 5, 425, 370);
        // Draw lines
        // Vertical line
        g.setColor(Color.black);
        g.drawLine(85, 380, 85, 5);
        // Horizontal line
        g.drawLine(80, 375, 510, 375);
        // Setup the font for the drawings
        g.setFont(new Font(" Helvetica ", Font.BOLD, 12));
        g.drawString("0", 70, 390);
        // ( 0..n)
        if (n-1 <= 4) {
            // Vertical lines
            g.drawLine(475, 380, 475, 5);
            g.drawString(String.valueOf(n-1), 470, 390);
        }
        // ( 0.. (n-1)/2 .. n-1)
        if (n-1 > 4 && n-1 <= 10) {
            // Vertical lines
            g.drawString(String.valueOf((n-1)/2), 270, 390);
            g.drawString(String.valueOf(n-1), 470, 390);
            g.drawLine(475, 380, 475, 5);
            g.drawLine(280, 380, 280, 5);
        }
        // ( 0.. (n-1)/4 .. (n-1)/2 .. 3*(n-1)/4 .. n-1)
        if (n-1 > 10) {
            // Vertical lines
            g.drawString(String.valueOf((n-1)/4), 170, 390);
            g.drawString(String.valueOf((n-1)/2), 270, 390);
            g.drawString(String.valueOf((n-1)*3/4), 370, 390);
            g.drawString(String.valueOf(n-1), 470, 390);
            g.drawLine(475, 380, 475, 5);
            g.drawLine(280, 380, 280, 5);
            g.drawLine(183, 380, 183, 5);
            g.drawLine(378, 380, 378, 5);
        }
        // t axis
        g.drawString("( t )", 485, 370);
        // Axis title
        g.drawString("( " + s + " )", 100, 20);
        
        
        double d;
        // Find out maximum value
        if (firstValues[n - 1] > secondValues[n - 1]) {
            d = firstValues[n - 1];
            // ( 0..max)
            if (n-1 <= 4) {
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25);
            }
            // ( 0.. max/2.. max)
            if (n-1 > 4 && n-1 <= 10) {
                g.drawString(String.valueOf((float) (d / 2)), 10, 210);
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25); // max
                g.drawLine(80, 200, 510, 200); // max/2
            }
            // ( 0.. max/3 .. 2*max/3 .. max)
            if (n-1 > 10) {
                g.drawString(String.valueOf((float) (2 * d / 3)), 10, 150);
                g.drawString(String.valueOf((float) (d / 3)), 10, 270);
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25); // max 
                g.drawLine(80, 145, 510, 145); // 2*max/3 
                g.drawLine(80, 265, 510, 265); // max/3
            }
        } else {
            d = secondValues[n - 1];
            // ( 0..max)
            if (n-1 <= 4) {
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25);
            }
            // ( 0.. max/2.. max)
            if (n-1 > 4 && n-1 <= 10) {
                g.drawString(String.valueOf((float) (d / 2)), 10, 210);
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25); // max
                g.drawLine(80, 200, 510, 200); // max/2
            }
            // ( 0.. max/3 .. 2*max/3 .. max)    
            if (n-1 > 10) {
                g.drawString(String.valueOf((float) (2 * d / 3)), 10, 150);
                g.drawString(String.valueOf((float) (d / 3)), 10, 270);
                g.drawString(String.valueOf((float) d), 10, 30);
                g.drawLine(80, 25, 510, 25); // max 
                g.drawLine(80, 145, 510, 145); // 2*max/3 
                g.drawLine(80, 265, 510, 265); // max/3
            }
        }
        // Draw graphics line for 1 optimization criterion
        g.setColor(Color.red);
        // x of index 1, where the line starts: 450 / n in integer division, 21 pixels for n = 21.
        int dx = 450 / n;
        int x = dx;
        // init point
        int y1 = (int) ((firstValues[1] * 360) / d);
        // Index 0 is not plotted. Index i is drawn at x = i*450/n + 72, so n = 21 puts index 20 at
        // x = 500.
        for (int i = 2; i < n; i++) {
            int x1 = x;
            x = i * 450 / n;
            int y = y1;
            y1 = (int) ((firstValues[i] * 360) / d);
            // draw x values 
            g.drawLine(x1 + 72, 375 - y, x + 72, 375 - y1);
        }
        // Draw graphics line for 2 optimization criterion
        g.setColor(Color.blue);
        int dx2 = 450 / n;
        int x2 = dx2;
        // init point
        int yy1 = (int) ((secondValues[1] * 360) / d);
        for (int i = 2; i < n; i++) {
            int x3 = x2;
            x2 = i * 450 / n;
            int yy = yy1;
            yy1 = (int) ((secondValues[i] * 360) / d);
            // draw x values 
            g.drawLine(x3 + 72, 375 - yy, x2 + 72, 375 - yy1);
        }


    }
}
