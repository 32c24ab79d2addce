/*
 * Draws an AWT board for a two-server simulation. paint lays out a red and a blue panel and a
 * clock face showing 0. update redraws the changing parts from values stored by setValue, so
 * setValue has to be called before each repaint. update reads the client counter from
 * EcoThread.getTime() and shows it both on the clock and as the arriving client's number. Because
 * update replaces the default clear-then-paint step, each text region is first covered with a
 * filled shape so text from the previous frame does not show through.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class EcoGui extends Applet {

    // variables
    float tau, ttau,
          h1, h2;
    /**
     * Waiting queue lengths shown under the first and second server.
     */
    int n1 = 0;
    int n2 = 0;

    /**
     * Cost threshold: a server whose cost is strictly above it gets the extra went-away lines.
     * Unlike h1 and h2 it stays a double.
     */
    double c0;
    /**
     * Selects the title: 1 gives the first server text, any other value gives the second.
     */
    int name = 0;

    // contructor
    EcoGui() {
        ttau = 0.0f;
    }

    /**
     * Covers the previous number with a gray oval inside the clock face, then starts x at a left
     * edge chosen by digit count so it stays roughly centred: 7 starts at 225, 42 at 215 and 123
     * at 203. A negative x falls into the first branch.
     */
    private void drawClock(Graphics g, int x) {
        // Set up the clocks face
        g.setColor(Color.gray);
        g.fillOval(175, 95, 120, 85);
        g.setColor(Color.white);
        // paint the clock time
        g.setFont(new Font("Helvetica", Font.BOLD, 44));
        {
            if (x < 10) g.drawString(String.valueOf(x), 225, 153);
            if ((x >= 10) && (x < 100)) g.drawString(String.valueOf(x), 215, 153);
            if (x >= 100) g.drawString(String.valueOf(x), 203, 153);
        }
    }

    
    /**
     * Draws only the static layout, and the clock shows 0 until update draws the counter.
     */
    public void paint(Graphics g) {
    	// Set up the background color
        setBackground(Color.white);

        g.setColor(Color.red);
        g.fillRect(10, 110, 200, 200);
        g.setColor(Color.gray);
        g.fillRect(15, 115, 190, 190);
        g.setColor(Color.blue);
        g.fillRect(255, 110, 200, 200);
        g.setColor(Color.gray);
        g.fillRect(260, 115, 190, 190);
        // Paint a clock
        g.setColor(Color.white);
        g.fillOval(155, 60, 160, 160);
        g.setColor(Color.gray);
        g.fillOval(160, 65, 150, 150);
        // Set up the drawing font
        g.setFont(new Font("Helvetica", Font.BOLD, 12));
        g.setColor(Color.white);
        // Draw clock hours
        g.drawString(" 1", 264, 89);
        g.drawString(" 2", 285, 113);
        g.drawString(" 3", 295, 144);
        g.drawString(" 4", 285, 175);
        g.drawString(" 5", 264, 195);
        g.drawString(" 6", 232, 207);
        g.drawString(" 7", 194, 195);
        g.drawString(" 8", 172, 175);
        g.drawString(" 9", 163, 144);
        g.drawString("10", 172, 113);
        g.drawString("11", 194, 89);
        g.drawString("12", 231, 80);
        // Draw clock on 0 position
        drawClock(g, 0);
    }

    /**
     * Stores the values that update reads. Every floating value except c0 is cast to float.
     */
    public void setValue(int name, double tau, double ttau, double h1, double h2,
                         int n1, int n2, double c0) {
        this.name = name;
        this.tau = (float) tau;
        this.ttau = (float) ttau;
        this.h1 = (float) h1;
        this.h2 = (float) h2;
        this.n1 = n1;
        this.n2 = n2;
        this.c0 = c0;
    }

    /**
     * Overrides the AWT default, which clears the component and calls paint. The layout from paint
     * therefore stays, and only the regions below are refilled and redrawn.
     */
    public void update(Graphics g) {
        int cc;

        if (name == 1) {
        	g.setColor(Color.white);
        	g.fillRect(1, 1, 500, 40);
            // Write a title for first server cycle
        	g.setColor(Color.black);
        	g.setFont(new Font("Helvetica", Font.BOLD, 18));
        	g.drawString(" Running first server simulation ", 110, 20);
        }
        else {
        	g.setColor(Color.white);
        	g.fillRect(1, 1, 500, 40);
            // write a title for the second service cycle
        	g.setColor(Color.black);
        	g.setFont(new Font("Helvetica", Font.BOLD, 18));
        	g.drawString(" Running second server simulation ", 105, 20);
        }
        // Draw a current system clock
        cc = EcoThread.getTime();
        // cc is used both as the clock value and as the number of the arriving client.
        drawClock(g, cc);

        // Write text under a clock
        g.setColor(Color.white);
        g.fillRect(130, 450, 240, 40);
        g.setColor(Color.black);
        g.setFont(new Font("Helvetica", Font.BOLD, 14));
        g.drawString(" Next arrival: " + tau, 150, 465);
        g.drawString("Time interval: [ 0..." + ttau + "]", 145, 485);

        // Comment the next customer
        g.setColor(Color.black);
        g.setFont(new Font("Helvetica", Font.BOLD, 14));
        g.drawString(" Client ", 150, 410);
        
        g.setColor(Color.darkGray);
        g.fillOval(210, 380, 50, 50);
        g.setColor(Color.white);
        g.setFont(new Font("Helvetica", Font.BOLD, 18));
        // Numbers of two or more digits start 5 pixels further left. Three-digit numbers get no
        // extra shift.
        if (cc < 10) {
            g.drawString(String.valueOf(cc), 230, 410);
        }
        else {
            g.drawString(String.valueOf(cc), 225, 410);
        }
        
        g.setColor(Color.black);
        g.setFont(new Font("Helvetica", Font.BOLD, 14));
        g.drawString(" arrived ", 270, 410);

        // The client is reported at the server with the lower cost, and a tie goes to the second
        // server.
        if (h1 < h2) {
            // Write some comments for a customer entering the first server's queue
        	g.setColor(Color.white);
        	// Both message boxes are cleared so the previous client's message at the other server
        	// disappears.
        	g.fillRect(20, 320, 180, 80);
        	g.setColor(Color.white);
        	g.fillRect(265, 320, 180, 80);
        	g.setColor(Color.red);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString("The " + cc + " th client went to", 30, 335);
        	g.drawString(    "the first server",            40, 355);
        	// The comparison is strict, so a cost exactly equal to c0 shows no extra lines.
        	if (h1 > c0) {
        		g.setColor(Color.red);
        		g.setFont(new Font("Helvetica", Font.BOLD, 12));
        		g.drawString("and went away of the", 30, 375);
        		g.drawString(" big service price ",  30, 395);
        	}
        }
        else {
            // Write some comments for a customer entering the second server's queue
        	g.setColor(Color.white);
        	g.fillRect(20, 320, 180, 80);
        	g.setColor(Color.white);
        	g.fillRect(265, 320, 180, 80);
        	g.setColor(Color.blue);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString("The " + cc + " th client went to", 275, 335);
        	g.drawString(    "the second server",            285, 355);
        	if (h2 > c0) {
        		g.setColor(Color.blue);
        		g.setFont(new Font("Helvetica", Font.BOLD, 12));
        		g.drawString("and went away of the", 275, 375);
        		g.drawString(" big service price ",  275, 395);
        	}
        }

        // Write some comments about the first server's service cost and queue
        if (h1 == 100000) {
        	// A cost of exactly 100000 is shown as bankruptcy. This box starts higher, at y 220,
        	// so it covers the queue strip drawn by the other branch.
        	g.setColor(Color.gray);
        	g.fillRect(20, 220, 180, 70);
        	g.setColor(Color.red);
        	g.setFont(new Font("Helvetica", Font.BOLD, 18));
        	g.drawString("The server went ",       40, 240);
        	g.drawString("    bankrupt    ",       40, 260);
        }
        else {
        	g.setColor(Color.gray);
        	g.fillRect(20, 240, 180, 50);
        	g.setColor(Color.white);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString(" Server cost at the moment ", 30, 265);
        	g.drawString(String.valueOf(h1),            80, 285);
        	g.setColor(Color.gray);
        	// The queue strip is drawn after the cost box and overlaps its top 10 pixels, which
        	// lie above the cost text.
        	g.fillRect(20, 230,  180, 20);
        	g.setColor(Color.white);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString(" Waiting queue of " + n1 + " clients",30, 245);
        }
        
        // Same layout as the first server, shifted to the blue panel. The boxes start at x 265 in
        // the normal branch but at 260 in the bankrupt branch.
        if (h2 == 100000) {
        	g.setColor(Color.gray);
        	g.fillRect(260, 220, 180, 70);
        	g.setColor(Color.blue);
        	g.setFont(new Font("Helvetica", Font.BOLD, 18));
        	g.drawString("The server went ",         280, 240);
        	g.drawString("    bankrupt    ",         280, 260);
        }
        else {
            // another server
        	g.setColor(Color.gray);
        	g.fillRect(265, 240, 180, 50);
        	g.setColor(Color.white);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString(" Server cost at the moment ", 275, 265);
        	g.drawString(String.valueOf(h2),            325, 285);
        	g.setColor(Color.gray);
        	g.fillRect(265, 230,  180, 20);
        	g.setColor(Color.white);
        	g.setFont(new Font("Helvetica", Font.BOLD, 12));
        	g.drawString(" Waiting queue of " + n2 + " clients" , 275, 245);
        }

    }

}
