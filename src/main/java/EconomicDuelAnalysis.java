/*
 * Loads the equilibrium parameters from the last optimisation result and the fraud parameters from
 * the task. It then simulates two duels between two servers and shows the traces in an AWT window.
 * Run 1 gives server 1 its fraud parameters against server 2 at equilibrium, and run 2 swaps the
 * roles. prepare must call finalResult before countAll, since the simulation reads the fields
 * finalResult fills. countAll leaves its traces in the shared arrays and in the counters i and j,
 * which the buttons, menu items and visualisation read each time they fire.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import lt.ktu.gmj.ResultRepository;
import lt.ktu.gmj.analysis.ResultFrame;

public class EconomicDuelAnalysis extends ResultFrame 
{
	/**
	 * Chart panel; every button and menu item draws into it through setValue and repaint.
	 */
	EcoGuiAnalysis gui;
	
	/**
	 * Equilibrium parameters, filled by finalResult from components 0 to 7 of the last result
	 * point: for each server a starting price, its growth rate, a starting running cost and that
	 * cost's growth rate.
	 */
	double y1_0 = 0.0, by1_0 = 0.0, x1_0 = 0.0, bx1_0 = 0.0,
		   y2_0 = 0.0, by2_0 = 0.0, x2_0 = 0.0, bx2_0 = 0.0;
	/**
	 * a scales the arrival draw, and c0 is the bound a server's index must stay under to gain a
	 * customer. U_crit and U_crti are the profit floors for servers 1 and 2, stored negated from
	 * the task's values.
	 */
	int 	a, c0, U_crit, U_crti;
	
	/**
	 * Fraud parameters in the same order, copied from the task.
	 */
	double y1_1 = 0.0, by1_1 = 0.0, x1_1 = 0.0, bx1_1 = 0.0,
		   y2_1 = 0.0, by2_1 = 0.0, x2_1 = 0.0, bx2_1 = 0.0;
	
	
	/**
	 * Run 1 traces (server 1 fraud, server 2 equilibrium), one slot per step from index 1.
	 */
	double y1_t1[] = new double[1000]; 
	double y2_t1[] = new double[1000]; 
	double x1_t1[] = new double[1000]; 
	double x2_t1[] = new double[1000]; 
	
	/**
	 * Run 2 traces (server 1 equilibrium, server 2 fraud).
	 */
	double y1_t2[] = new double[1000]; 
	double y2_t2[] = new double[1000]; 
	double x1_t2[] = new double[1000]; 
	double x2_t2[] = new double[1000]; 
	
	/**
	 * Running profit totals: UU1_ holds run 1 and UU2_ holds run 2, with _t1 for server 1 and _t2
	 * for server 2. Slot 0 is set to 0 before each run.
	 */
	double UU1_t1[] = new double[1000]; 
	double UU1_t2[] = new double[1000]; 
	double UU2_t1[] = new double[1000]; 
	double UU2_t2[] = new double[1000];
	/**
	 * Length of each step, meaning the amount the clock advanced by, for run 1 and run 2.
	 */
	double tau1[] = new double[1000], tau2[] = new double[1000];
	
	/**
	 * Per-step choice index y + count/x for each server, with hh1_ for run 1 and hh2_ for run 2; a
	 * server that is out is recorded as 100000.
	 */
	double hh1_1[] = new double [1000];
	double hh1_2[] = new double [1000];
	double hh2_1[] = new double [1000];
	double hh2_2[] = new double [1000];
	
	/**
	 * Customer counts after each step, laid out like the hh arrays.
	 */
	int nn1_1[] = new int [1000];
	int nn1_2[] = new int [1000];
	int nn2_1[] = new int [1000];
	int nn2_2[] = new int [1000];
	
	/**
	 * After countAll these are one past the last slot written by run 1 (i) and run 2 (j); until
	 * then both are 0, and each chart passes the larger of the two as its length.
	 */
	int i = 0, j = 0;
		
	public EconomicDuelAnalysis() 
	{
		super("Economic Duel Analysis");

		Panel p_eda = new Panel();
      	p_eda.setLayout(new BorderLayout());

		Panel p_pane = new Panel();
		p_pane.setLayout(new GridLayout(3,1));
		
		Button b_se = new Button("Server prices");
		b_se.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_se.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// Equilibrium view: server 1 prices come from run 2 and server 2 prices from run
				// 1, the runs in which each server used its equilibrium parameters.
				gui.setValue(1,"Server prices y(i)", ((i <= j) ?
					j : i), y1_t2, y2_t1);
				gui.repaint(10);
			}
		});
				
		Button b_running = new Button("Running costs");
		b_running.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_running.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				gui.setValue(1,"Running costs x(i)", ((i <= j) ?
					j : i), x1_t2, x2_t1);
				gui.repaint(10);
			}
		});
		
		Button b_so = new Button("Server profits");
		b_so.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_so.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// UU2_t1 is server 1's profit in run 2 and UU1_t2 is server 2's profit in run 1,
				// so each server is again shown at equilibrium.
				gui.setValue(2,"Server profits U(i)", ((i <= j) ?
					j : i), UU2_t1, UU1_t2);
				gui.repaint(10);
			}
		});
		
		gui = new EcoGuiAnalysis();
		p_eda.add("Center", gui); 
		
		Panel p_execute = new Panel();
		Panel p_response = new Panel();
		p_response.setLayout(new BorderLayout());
		
		p_execute.setLayout(new FlowLayout()); 
		p_execute.add(b_se);
		p_execute.add(b_running);
		p_execute.add(b_so); 
		
		Label ev = new Label("Equilibrium vector");
		Panel p_ev = new Panel();
		p_ev.add(ev);
		
		ev.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		p_response.add("North", p_ev);
		p_response.add("South",p_execute);
		p_eda.add("South", p_response);
		
		Button b_eq = new Button("Equilibrium vector");
		b_eq.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_eq.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	 
				// Shows the eight equilibrium values as they stand; before prepare has run they
				// are all 0.
				new EcoInfoWindow(
					EconomicDuelAnalysis.this,y1_0, by1_0,  x1_0, bx1_0,
					y2_0, by2_0, x2_0, bx2_0, 
					"Equilibrium vector");
			}
		});
		
		Button b_fr = new Button("Fraud vector");
		b_fr.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_fr.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	 
				new EcoInfoWindow(
					EconomicDuelAnalysis.this,y1_1, by1_1,  x1_1, bx1_1,
					y2_1, by2_1, x2_1, bx2_1, 
					"Fraud vector");
			}
		});
		
		Button b_ed = new Button("Economic Duel Visualisation");
		b_ed.setFont(new Font(" Helvetica ", Font.BOLD, 12 ));
		b_ed.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	 
				// Passes the fraud vector, both step counts and references to every trace array,
				// which countAll filled.
				new EconomicDuelVisualisation(
					y1_1, by1_1, x1_1, bx1_1,
					y2_1, by2_1, x2_1, bx2_1, 
					i, j, 
					UU1_t1, UU1_t2, UU2_t1, UU2_t2,
					y1_t1, y2_t1, x1_t1, x2_t1, 
					y1_t2, y2_t2, x1_t2, x2_t2, 
					tau1, tau2,
					hh1_1, hh1_2, hh2_1, hh2_2, 
					nn1_1, nn1_2, nn2_1, nn2_2, 
					c0);
			}
		});
	
		Panel p_vector = new Panel();
		p_vector.setLayout(new GridLayout(3,1));
		
		Panel p_eq = new Panel();
		Panel p_fr = new Panel();
		
		Panel p_top = new Panel();
		
		p_vector.add(p_top);
		p_vector.add(p_eq);
		p_vector.add(p_fr);
		
		p_eq.add(b_eq); 
		p_fr.add(b_fr);
		
		Panel p_ed = new Panel();
		p_ed.add(b_ed);
				
		p_pane.add(p_vector);
		p_pane.add(new Panel());
		p_pane.add(p_ed);

		MenuBar m_mb = new MenuBar();
		Menu m_fr = new Menu("Fraud vector");
		MenuItem m_se = new MenuItem(" Server prices ");
		m_se.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// Fraud view: server 1 is taken from run 1 and server 2 from run 2, the runs in
				// which each used its fraud parameters.
				gui.setValue(1,"FRAUD VECTOR: Server prices y(i)", ((i <= j) ? 
					j : i), y1_t1, y2_t2);
				gui.repaint(10);
			}
		});
					
		MenuItem m_running = new MenuItem(" Running costs ");
		m_running.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				gui.setValue(1,"FRAUD VECTOR: Running costs x(i)", ((i <= j) ? 
					j : i), x1_t1, x2_t2);
				gui.repaint(10);
			}
		});
		MenuItem m_o = new MenuItem(" Server profits ");
		m_o.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				gui.setValue(2,"FRAUD VECTOR: Server profits U(i)", ((i <= j) ? 
					j : i), UU1_t1, UU2_t2);
				gui.repaint(10);
			}
		});
		m_fr.add(m_se);
		m_fr.add(m_running);
		m_fr.add(m_o);
		m_mb.add(m_fr);
		setMenuBar(m_mb);	
				
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", p_eda); 
		getContentPane().add("East", p_pane);
		setLocation(1,1);
		pack();
		// Called after pack, so this fixed size replaces the packed one.
		setSize(720, 533);
		show();
	}
	
	/**
	 * Runs the two duels one after the other and stores every step. Each step sets prices and
	 * running costs from the clock and picks the server with the lower index y + count/x. It then
	 * draws an arrival time and a service time, advances the clock by the shorter one, and adds
	 * each server's step profit count*y - x to its total. Counts, exit flags and totals are local,
	 * so only the traces and i and j outlive the call.
	 */
	private void countAll()
	{	
		double eksp, til, sum1, sum2, 
				y1, y1_, y2, y2_, x1, x1_, x2, x2_,
				min1, min2, tau1_, tau2_, u1, u2, U1, U2;

		int count1, count1_, count2, count2_;
		count1 = count1_ = count2 = count2_ = 0;
		
		y1 = y1_ = y2 = y2_ = x1 = x1_ = x2 = x2_ = 0.0;
		u1 = u2 = tau1_ = tau2_ = 0.0;
		
		boolean stab1, stab2, stab1_, stab2_;
		stab1 = stab1_ = stab2 = stab2_ = false;
		
		U1 = U2 = 0.0;
		UU1_t1[0] = U1;
		UU1_t2[0] = U2;
		
		// The seed is 0 to 9 and is reused for run 2. After both generators skip four draws, the
		// two runs consume the same uniform sequence, two draws per step, and differ only in their
		// parameters.
		long seed = (long) ( 10 * Math.random() );
		Random rand1 = new Random(seed);
		
		rand1.nextDouble();
		rand1.nextDouble();
		rand1.nextDouble();
		rand1.nextDouble();

		{
			sum1 = sum2 = 0.0;
			i = 1;
			// The clock is sum1 + sum2 and only sum2 advances. The loop writes slot i from 1
			// upward and stops at clock 1 or when the 1000-slot arrays are full, after 999 steps.
			while(sum1 + sum2 < 1.0 && i < y1_t1.length)
			{	 
				if(stab1 == false && stab2 == false)
				{
					// Example: y1_1 = 2, by1_1 = 0.5 and clock 0.4 give y1 = 2 * e^0.2, about
					// 2.44.
					y1 = y1_1 * Math.exp(by1_1 * (sum1 + sum2));
					x1 = x1_1 * Math.exp(bx1_1 * (sum1 + sum2));
					y2 = y2_0 * Math.exp(by2_0 * (sum1 + sum2));
					x2 = x2_0 * Math.exp(bx2_0 * (sum1 + sum2));
				}
				else if(stab1 != false)
				{
					// Once server 1 is out, its price and cost stay frozen, and server 2's price
					// and cost both become e^t regardless of its own parameters.
					y2 = (Math.exp(sum1 + sum2));
					x2 = (Math.exp(sum1 + sum2));
				}
				else
				{
					y1 = (Math.exp(sum1 + sum2));
					x1 = (Math.exp(sum1 + sum2));
				}
		
				y1_t1[i] = y1;
				y2_t1[i] = y2;
				x1_t1[i] = x1;
				x2_t1[i] = x2;
								
				if(stab1 == false && stab2 == false)
				{
					// count1 is an int and x1 a double, so this divides as doubles: y1 = 3, count1
					// = 4, x1 = 2 give 5.
					min1 = y1 + count1/x1;
					min2 = y2 + count2/x2;
					
					hh1_1[i] = min1; 
					hh1_2[i] = min2; 
				}
				else if(stab1 != false)
				{
					// An index of 100000 keeps an exited server from being picked while the other
					// server's index is lower.
					min1 = 100000.0;
					min2 = y2 + count2/x2;
					
					hh1_1[i] = min1; 
					hh1_2[i] = min2; 
				}
				else
				{
					min1 = y1 + count1/x1;
					min2 = 100000.0;
					
					hh1_1[i] = min1; 
					hh1_2[i] = min2; 
				}
				
				// For a > 0 and a draw u in (0, 1), log(1 - u) is negative, so eksp is positive
				// and shrinks as the clock grows. A draw of exactly 0 makes the log 0 and the
				// quotient infinite.
				eksp = -1 / ( a * Math.exp(sum1 + sum2) * 
						Math.log( 1 - rand1.nextDouble() ) );
										
				// Ties go to server 2, since the test is strict.
				if (min1 < min2) 
				{
					til = -1 / ( x1 * Math.log( 1 - rand1.nextDouble() ) );
					// The arrival wins: the clock moves by eksp and, if the chosen index is under
					// c0, that server gains a customer.
					if (eksp < til) 
					{
						sum2 += eksp;
						tau1[i] = eksp;
						// When the index is c0 or more, u1 and u2 keep the previous step's values
						// and are added to the totals again.
						if(min1 < c0)
						{
							count1++;
							// Example: count1 = 3, y1 = 2, x1 = 1.5 give u1 = 6 - 1.5 = 4.5.
							u1 = count1*y1 - x1;
							u2 = count2*y2 - x2;
						}
					}
					else
					{
						// The service time wins: no customer is added, but server 1's step profit
						// counts one more customer than it holds.
						sum2 += til;
						tau1[i] = til;
						if(min1 < c0)
						{
							u1 = (count1 + 1)*y1 - x1;
							u2 = count2*y2 - x2;
						}
					}
				}
				else 
				{
					til = -1 / (x2 * Math.log( 1 - rand1.nextDouble() ));
					if (eksp < til) 
					{
						sum2 += eksp;
						tau1[i] = eksp;
						if(min2 < c0)
						{
							count2++;
							u1 = count1*y1 - x1;
							u2 = count2*y2 - x2;
						}
					}
					else
					{
						sum2 += til;
						tau1[i] = til;
						if(min2 < c0)
						{
							u2 = (count2 + 1)*y2 - x2;
							u1 = count1*y1 - x1;
						}
					}
				}
			
				nn1_1[i] = count1;
				nn1_2[i] = count2;
				
				if(stab1 == false && stab2 == false)
				{
					U1 += u1;
					U2 += u2;
				}
				else if(stab1 != false)
				{
					// An exited server's total no longer changes, so its check against the floor
					// keeps failing.
					U1 += 0.0;
					U2 += u2;
				}				
				else
				{
					U1 += u1;
					U2 += 0.0;
				}			
				
				// A server is out once its profit is below its threshold. Run 1 tests server 1
				// first, while run 2 tests server 2 first.
				if (U_crit <= U1 && U_crti <= U2)
				{
					UU1_t1[i] = U1;
					UU1_t2[i] = U2;
				}
				else if (U1 < U_crit)
				{
					stab1 = true;
					UU1_t1[i] = U1;
					UU1_t2[i] = U2;
				}
				else
				{
					stab2 = true;
					UU1_t1[i] = U1;
					UU1_t2[i] = U2;
				}
				i++;
			}	

			// Totals and step profits are reset for run 2; its counts and exit flags are separate
			// variables that still hold 0 and false.
			U1 = U2 = 0.0;
			u1 = u2 = 0.0;
			UU2_t1[0] = U1;
			UU2_t2[0] = U2;
			Random rand11 = new Random(seed);
			
			rand11.nextDouble();
			rand11.nextDouble();
			rand11.nextDouble();
			rand11.nextDouble();
			
			sum1 = sum2 = 0.0;
			j = 1;
			while(sum1 + sum2 < 1.0 && j < y1_t2.length)
			{	
				if(stab1_ == false && stab2_ == false)
				{
					// Mirror of run 1 with the parameter sets swapped: server 1 uses equilibrium
					// values and server 2 uses fraud values.
					y1_ = y1_0 * Math.exp(by1_0 * (sum1 + sum2));
					x1_ = x1_0 * Math.exp(bx1_0 * (sum1 + sum2));
					y2_ = y2_1 * Math.exp(by2_1 * (sum1 + sum2));
					x2_ = x2_1 * Math.exp(bx2_1 * (sum1 + sum2));
				}
				else if(stab1_ != false)
				{
					y2_ = (Math.exp(sum1 + sum2));
					x2_ = (Math.exp(sum1 + sum2));
				}
				else
				{
					y1_ = (Math.exp(sum1 + sum2));
					x1_ = (Math.exp(sum1 + sum2));
				}
					
				y1_t2[j] = y1_;
				y2_t2[j] = y2_;
				x1_t2[j] = x1_;
				x2_t2[j] = x2_;
				
				if(stab1_ == false && stab2_ == false)
				{
					min1 = y1_ + count1_/x1_;
					min2 = y2_ + count2_/x2_;
					
					hh2_1[j] = min1; 
					hh2_2[j] = min2; 
				}
				else if(stab1_ != false)
				{
					min1 = 100000.0;
					min2 = y2_ + count2_/x2_;
					
					hh2_1[j] = min1; 
					hh2_2[j] = min2; 
				}
				else
				{
					min1 = y1_ + count1_/x1_;
					min2 = 100000.0;
					
					hh2_1[j] = min1; 
					hh2_2[j] = min2; 
				}
				
				eksp = -1 / ( a * Math.exp(sum1 + sum2) * 
						Math.log( 1 - rand11.nextDouble() ) );
										
				if (min1 < min2) 
				{
					til = -1 / ( x1_ * Math.log( 1 - rand11.nextDouble() ) );
					if (eksp < til) 
					{
						sum2 += eksp;
						tau2[j] = eksp;
						if(min1 < c0)
						{
							count1_++;
							u1 = count1_*y1_ - x1_;
							u2 = count2_*y2_ - x2_;
						}
					}
					else
					{
						sum2 += til;
						tau2[j] = til;
						if(min1 < c0)
						{
							u1 = (count1_ + 1)*y1_ - x1_;
							u2 = count2_*y2_ - x2_;
						}
					}
				}
				else 
				{
					til = -1 / (x2_ * Math.log( 1 - rand11.nextDouble() ));
					if (eksp < til) 
					{
						sum2 += eksp;
						tau2[j] = eksp;
						if(min2 < c0)
						{
							count2_++;
							u1 = count1_*y1_ - x1_;
							u2 = count2_*y2_ - x2_;
						}
					}
					else
					{
						sum2 += til;
						tau2[j] = til;
						if(min2 < c0)
						{
							u2 = (count2_ + 1)*y2_ - x2_;
							u1 = count1_*y1_ - x1_;
						}
					}
				}
			
				nn2_1[j] = count1_;
				nn2_2[j] = count2_;
				
				if(stab1_ == false && stab2_ == false)
				{
					U1 += u1;
					U2 += u2;
				}
				else if(stab1_ != false)
				{
					U1 += 0.0;
					U2 += u2;
				}
				else
				{
					U1 += u1;
					U2 += 0.0;
				}	
				
				if (U_crit <= U1 && U_crti <= U2) 
				{
					UU2_t1[j] = U1;
					UU2_t2[j] = U2;
				}
				else if (U2 < U_crti)
				{
					stab2_ = true;
					UU2_t1[j] = U1;
					UU2_t2[j] = U2;
				}
				else
				{
					stab1_ = true;
					UU2_t1[j] = U1;
					UU2_t2[j] = U2;
				}
				j++;
			}
		 		
			// i and j are one past the last step, so this fires when either run wrote fewer than
			// five steps. The frame is disposed and a warning window is opened instead.
			if (i < 6 || j < 6) 
			{
				new WarningEco(EconomicDuelAnalysis.this); 
				dispose();
				System.out.println("Please restart the command: EconomicDuelVisualisation");
				System.out.println("Iteration number too low");
			}
		} 
	}	/* countAll */
	
	/**
	 * Reads x[0] to x[7] of the last result point into the equilibrium fields. It copies a, c0,
	 * the negated floors and the fraud vector from the task, which must be an EconomicDuel or the
	 * cast throws ClassCastException.
	 */
	public void finalResult(ResultRepository repository)
	  {
	  	y1_0 = repository.lastResult().point.x[0];
	  	by1_0 = repository.lastResult().point.x[1];
	  	x1_0 = repository.lastResult().point.x[2];
	  	bx1_0 = repository.lastResult().point.x[3];
	  	y2_0 = repository.lastResult().point.x[4];
	  	by2_0 = repository.lastResult().point.x[5];
	  	x2_0 = repository.lastResult().point.x[6];
	  	bx2_0 = repository.lastResult().point.x[7];
	  	
	  	EconomicDuel ed = (EconomicDuel)repository.task();
		a = ed.a;
	  	c0 = ed.c0;
	  	U_crit = -1 * ed.U_crit;
	  	U_crti = -1 * ed.U_crti;
	  	
	  	y1_1 = ed.y1_1_;
	  	by1_1 = ed.by1_1_;
	  	x1_1 = ed.x1_1_;
	  	bx1_1 = ed.bx1_1_;
	  	y2_1 = ed.y2_1_;
	  	by2_1 = ed.by2_1_;
	  	x2_1 = ed.x2_1_;
	  	bx2_1 = ed.bx2_1_;
	  }
	
	/**
	 * Order matters: parameters are loaded first, then the simulation runs, then the observer is
	 * registered. The observer callbacks below have empty bodies.
	 */
	public synchronized void prepare(ResultRepository repository) {
    super.prepare(repository);
		finalResult(repository);
		countAll();
		repository.addObserver(this);
  }
	
	  public void newProgressResult(ResultRepository rep)
  {
  }
  public synchronized void newResult(ResultRepository rep)
  {
  }
  public synchronized void logStarted(ResultRepository rep)
  {
  }
}
