import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Variant of the two-series chart whose vertical axis runs from dd (at or below zero) up to d (at
 * or above zero), so negative values can be shown.
 */
public class EcoDuelGraphicsGuiProfit extends Applet {

    // Data x values for 1 and 2 optimization criterion
    double[] firstValues = new double[1000];
    double[] secondValues = new double[1000];
    // current number of values
    int n = 0;
    // graphics title
    String s;

    // Contructor
    EcoDuelGraphicsGuiProfit(String s, int n, double[] firstValues,
                             double[] secondValues) {
        // Setup some parameters
        for (int i = 0; i < n; i++) {
            // As in the plain chart, n must not exceed 1000 or the length of either argument.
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
        g.fillRect(85, 5, 425, 375);
        // Draw lines
        // Vertical line
        g.setColor(Color.black);
        g.drawLine(85, 385, 85, 5);
        // Horizontal line
        g.drawLine(80, 375, 510, 375);
        // Setup the font for the drawings
        g.setFont(new Font(" Helvetica ", Font.BOLD, 12));
        g.drawString("0", 80, 395);
        // ( 0..n)
        if (n-1 <= 4) {
            // Vertical lines
            g.drawLine(475, 385, 475, 5);
            g.drawString(String.valueOf(n-1), 470, 395);
        }
        // ( 0.. (n-1)/2 .. n-1)
        if (n-1 > 4 && n-1 <= 10) {
            // Vertical lines
            g.drawString(String.valueOf((n-1)/2), 270, 395);
            g.drawString(String.valueOf(n-1), 470, 395);
            g.drawLine(475, 385, 475, 5);
            g.drawLine(280, 385, 280, 5);
        }
        // ( 0.. (n-1)/4 .. (n-1)/2 .. 3*(n-1)/4 .. n-1)
        if (n-1 > 10) {
            // Vertical lines
            g.drawString(String.valueOf((n-1)/4), 170, 395);
            g.drawString(String.valueOf((n-1)/2), 270, 395);
            g.drawString(String.valueOf((n-1)*3/4), 370, 395);
            g.drawString(String.valueOf(n-1), 470, 395);
            g.drawLine(475, 385, 475, 5);
            g.drawLine(280, 385, 280, 5);
            g.drawLine(183, 385, 183, 5);
            g.drawLine(378, 385, 378, 5);
        }
        // t axis
        g.drawString("( t )", 485, 375);
        // Axis title
        g.drawString(String.valueOf(s), 100, 20);
        
        
        double d;
        double dd;
        // Find out maximum and minimum values
        if (firstValues[n - 1] >= 0 && secondValues[n - 1] >= 0) {

            dd = 0;
            if (firstValues[n - 1] > secondValues[n - 1]) {
            	d = firstValues[n - 1];
            }
            else {
            	d = secondValues[n - 1];
            }
        }
        else if (firstValues[n - 1] <= 0 && secondValues[n - 1] <= 0) {
        		d = 0;
            if (firstValues[n - 1] > secondValues[n - 1]) {
                dd = secondValues[n - 1];
            }
            else {
            	dd = firstValues[n - 1];
            }
        }
        else if (firstValues[n - 1] > secondValues[n - 1]) {
        	d = firstValues[n - 1];
            dd = secondValues[n - 1];
        }
        else {
            d = secondValues[n - 1];
            dd = firstValues[n - 1];
        }
            
        // ( min..max)
        g.drawString(String.valueOf((float) dd), 10, 380);
        g.drawString(String.valueOf((float) d), 10, 30);
        g.drawLine(80, 25, 510, 25); // max
        int yy = 360;
        // value range shown on the vertical axis
        double range = d - dd;
        if (firstValues[n - 1] >= 0 && secondValues[n - 1] >= 0) {
        	  // 2*max/3 and max/3
            g.drawString(String.valueOf((float) (2 * range / 3)), 10, 150);
            g.drawString(String.valueOf((float) (range / 3)), 10, 270);
            yy = 360;
            g.drawLine(80, 145, 510, 145); // 2*max/3 
            g.drawLine(80, 265, 510, 265); // max/3
        }
        else if (firstValues[n - 1] <= 0 && secondValues[n - 1] <= 0) {
        	// With d = 0 the labels are negative fractions of the range, and the one nearer the
        	// top is -range/3.
        	g.drawString(String.valueOf((float) (-1 * range * 2 / 3)), 10, 270) ;
            g.drawString(String.valueOf((float) (-1 * range / 3)), 10, 150);
            g.drawLine(80, 145, 510, 145); // 2*max/3 
            g.drawLine(80, 265, 510, 265); // max/3
        }
        else {
        	// zero line between the negative and the positive value
        	yy = 380 - (int) (350 * (range - d) / range);
        	g.drawString("0", 65, yy);
        	g.drawLine(80, yy + 5, 510, yy + 5);
        }
        
        
        // Both last values negative: drawn down from the top line. Otherwise drawn up from the
        // zero line at yy + 5.
        if (firstValues[n - 1] < 0 && secondValues[n - 1] < 0) {
            // Draw graphics line for 1 optimization criterion
            g.setColor(Color.red);
            // Integer division step. Each series first draws a segment that starts at the zero
            // level on the left axis, then joins index i at x = 85 + i*420/n.
            int dx = 420 / n;
            int x = 0;
            // init point
            int y1 = (int) ((firstValues[0] * 350) / range);
            g.drawLine(x + 85, 25, dx + 85, 25 - y1);
            for (int i = 1; i < n; i++) {
                int x1 = x;
                x = i * 420 / n;
                int y = y1;
                y1 = (int) ((firstValues[i] * 350) / range);
                // draw x values 
                g.drawLine(x1 + 85, 25 - y, x + 85, 25 - y1);
            }
            // Draw graphics line for 2 optimization criterion
            g.setColor(Color.blue);
            int dx2 = 420 / n;
            int x6 = 0;
            // init point
            int yy1 = (int) ((secondValues[0] * 350) / range);
            g.drawLine(x6 + 85, 25, dx2 + 85, 25 - yy1);
            for (int i = 1; i < n; i++) {
                int x3 = x6;
                x6 = i * 420 / n;
                int yi = yy1;
                yy1 = (int) ((secondValues[i] * 350) / range);
                // draw x values 
                g.drawLine(x3 + 85, 25 - yi, x6 + 85, 25 - yy1);
            }
        }
        else {
            // Draw graphics line for 1 optimization criterion
            g.setColor(Color.red);
            int dx = 420 / n;
            int x = 0;
            // init point
            // Mixed signs or none negative: value d rises yy - 40 pixels above the zero line at
            // yy + 5. With yy = 293, d lands at y = 45.
            int y1 = (int) ((firstValues[0] * (yy - 40)) / d);
            g.drawLine(x + 85, yy+5, dx + 85, yy+5 - y1);
            for (int i = 1; i < n; i++) {
                int x1 = x;
                x = i * 420 / n;
                int y = y1;
                y1 = (int) ((firstValues[i] * (yy - 40)) / d);
                // draw x values 
                g.drawLine(x1 + 85, yy+5 - y, x + 85, yy+5 - y1);
            }
            // Draw graphics line for 2 optimization criterion
            g.setColor(Color.blue);
            int dx2 = 420 / n;
            int x6 = 0;
            // init point
            int yy1 = (int) ((secondValues[0] * (yy - 40)) / d);
            g.drawLine(x6 + 85, yy+5, dx2 + 85, yy+5 - yy1);
            for (int i = 1; i < n; i++) {
                int x3 = x6;
                x6 = i * 420 / n;
                int yi = yy1;
                yy1 = (int) ((secondValues[i] * (yy - 40)) / d);
                // draw x values 
                g.drawLine(x3 + 85, yy+5 - yi, x6 + 85, yy+5 - yy1);
            }
        }

    }
}
