import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PlotPanel extends JPanel
{

	// layout variables, use of these is defined in the actual methods drawXXX().
	// all lengths are in pixels.
	public static final int				SIZE						= 410;
	public static final int				TOP_PAD						= 40;
	public static final int				RIGHT_PAD					= 40;
	public static final int				BOTTOM_PAD					= 10;
	public static final int				LEFT_PAD					= 10;
	public static final int				AXES_LABELS_PAD				= 60;
	public static final int				FONT_SIZE					= 14;
	public static final int				SYMBOL_RADIUS				= 5;
	public static final int				LABEL_PAD					= 10;

	// stroke thickness (all in pixels).
	public static final float			THIN_STROKE_WIDTH			= 1f;
	public static final float			MEDIUM_STROKE_WIDTH			= 2f;
	public static final float			THICK_STROKE_WIDTH			= 3f;

	// class members.
	private MainWindow					mw;										// MainWindow object for this GUI program.
	private JPanel						panel;									// panel to hold this object.
																				// These are the strokes to be used in this application.
	private BasicStroke					thinStroke;
	private BasicStroke					mediumStroke;
	private BasicStroke					solidStroke;
	private BasicStroke					dashStroke;
	private BasicStroke					dotStroke;
	private Transform					trans;									// page/screen/plot coordinate transformations.
	private GridDefinition				gd;										// grid definition.
	private CurveDefinition[]			cda;									// curve definitions.
	private int[]						colors;									// color definition of curves.
	private ArrayList<ArrayList<DoublePair>> curves;								// curves to draw in the grid.
	private ArrayList<DoublePair>		xLabelCoordinates;						// screen coordinates of the x-axis labels.
	private ArrayList<String>			xLabelStrings;							// strings of the x-axis labels.
	private ArrayList<String>			yLabelStrings;							// strings of the y-axis labels.
	private ArrayList<Double>			aTrans;									// Affine Transform a
	private ArrayList<Double>			bTrans;									// Affine Transform b
	private ArrayList<Double>			cTrans;									// Affine Transform c
	private ArrayList<Double>			dTrans;									// Affine Transform d
	private ArrayList<Double>			eTrans;									// Affine Transform e
	private ArrayList<Double>			fTrans;									// Affine Transform f
	private Rectangle2D.Double			curveClip;								// clipping rectangle for curves.
	private Rectangle2D.Double			symbolClip;								// clipping rectangle for symbols.


	// constructor.
	public PlotPanel(MainWindow mw1)
	{
		mw = mw1;
		setBackground(new Color(0xFFFFFF));
		setFocusable(false);
		setPreferredSize(new Dimension(SIZE, SIZE));
		initPanel();
		initStrokes();
		trans = null;
		gd = null;
		cda = null;
		colors = null;
		curves = null;
		xLabelCoordinates = null;
		xLabelStrings = null;
		yLabelStrings = null;
		aTrans = null;
		bTrans = null;
		cTrans = null;
		dTrans = null;
		eTrans = null;
		fTrans = null;
		curveClip = null;
		symbolClip = null;

	}


	/**
	 * The label and transform lists are null until the first paint with a grid. Each such paint
	 * replaces them with new lists, so a held reference keeps old data.
	 */
	public ArrayList<DoublePair> getXLabelCoordinates()
	{
		return (xLabelCoordinates);
	}


	public ArrayList<String> getXLabelStrings()
	{
		return (xLabelStrings);
	}


	public ArrayList<String> getYLabelStrings()
	{
		return (yLabelStrings);
	}


	public ArrayList<Double> getATrans()
	{
		return (aTrans);
	}


	public ArrayList<Double> getBTrans()
	{
		return (bTrans);
	}


	public ArrayList<Double> getCTrans()
	{
		return (cTrans);
	}


	public ArrayList<Double> getDTrans()
	{
		return (dTrans);
	}


	public ArrayList<Double> getETrans()
	{
		return (eTrans);
	}


	public ArrayList<Double> getFTrans()
	{
		return (fTrans);
	}


	public Rectangle2D.Double getCurveClip()
	{
		return curveClip;
	}


	public Rectangle2D.Double getSymbolClip()
	{
		return symbolClip;
	}


	public ArrayList<ArrayList<DoublePair>> getCurves()
	{
		return (curves);
	}


	/**
	 * Setters only store the reference; the change shows on the next paint.
	 */
	public void setTransform(Transform transform)
	{
		trans = transform;
	}


	public void setGridDefinition(GridDefinition gridDefinition)
	{
		gd = gridDefinition;
	}


	public void setCurveDefinitions(CurveDefinition[] curveDefinitions)
	{
		cda = curveDefinitions;
	}


	public void setColors(int[] colorA)
	{
		colors = colorA;
	}


	public void setCurves(ArrayList<ArrayList<DoublePair>> curveA)
	{
		curves = curveA;
	}


	public JPanel getPanel()
	{
		return (panel);
	}


	/**
	 * Overrides @paintComponent() in JPanel. This is called at every refresh event.
	 */
	@Override
	public void paintComponent(Graphics graphics)
	{
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics;

		// Use best quality render modes.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		// draw grid.
		if (gd != null)
		{
			// The grid is drawn before the curves so curves overlay it. Drawing needs trans
			// whenever gd is set, and curves also need gd, because doClip reads it.
			drawGrid(g2); // grid background.
			drawAxesLabels(g2); // axes labels and rotated y axis label.
		}

		// draw all curves.
		if (curves != null)
		{
			int n = curves.size();
			for(int i = 0; i < n; i++) drawCurve(g2, i);
		}
	}


	/**
	 * Create the panel that holds this plot panel, centered with a margin.
	 */
	private void initPanel()
	{
		panel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		int gridx = 0;
		int gridy = 0;
		int gridwidth = 1;
		int gridheight = 1;
		double weightx = 1;
		double weighty = 1;
		int anchor = GridBagConstraints.CENTER;
		int fill = GridBagConstraints.NONE;
		Insets insets = new Insets(20, 20, 20, 20);
		int ipadx = 0;
		int ipady = 0;
		// Weights of 1 give this cell the spare space, while fill NONE with CENTER keeps the plot
		// at its preferred size, centered, with a 20 px margin.
		GridBagConstraints gc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
				anchor, fill, insets, ipadx, ipady);
		layout.setConstraints(this, gc);
		panel.add(this);
	}


	/**
	 * define needed strokes for different line widths/paterns.
	 */
	private void initStrokes()
	{
		float[] dash0 = new float[] {9f, 3f};
		float[] dot0 = new float[] {3f, 3f};

		thinStroke = new BasicStroke(THIN_STROKE_WIDTH, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL);
		mediumStroke = new BasicStroke(MEDIUM_STROKE_WIDTH, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL);
		solidStroke = new BasicStroke(THICK_STROKE_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		// Miter limit 3f. BasicStroke rejects values below 1 with JOIN_MITER. The dash pattern is
		// 9 px on, 3 px off; the dot pattern is 3 on, 3 off.
		dashStroke = new BasicStroke(THICK_STROKE_WIDTH, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3f, dash0,
				0f);

		dotStroke = new BasicStroke(THICK_STROKE_WIDTH, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3f, dot0, 0f);
	}


	/**
	 * Draw the grid lines, i.e. plain background.
	 * 
	 * @param g2
	 *            Graphics2D object
	 */
	private void drawGrid(Graphics2D g2)
	{

		double xn = gd.getXMin();
		double xp = gd.getXMax();
		double xdelta = gd.getXStep();
		double xticdelta = gd.getXTick();
		double yn = gd.getYMin();
		double yp = gd.getYMax();
		double ydelta = gd.getYStep();
		double yticdelta = gd.getYTick();
		DoublePair[] da = new DoublePair[4];
		da[0] = new DoublePair(xn, yn);
		da[1] = new DoublePair(xp, yn);
		da[2] = new DoublePair(xp, yp);
		da[3] = new DoublePair(xn, yp);

		g2.setPaint(Color.BLACK);
		Path2D p2d = new Path2D.Double();
		DoublePair ds = trans.plotToScreen(da[0]);
		p2d.moveTo(ds.getD1(), ds.getD2());
		for (int i = 1; i < 4; i++)
		{
			ds = trans.plotToScreen(da[i]);
			p2d.lineTo(ds.getD1(), ds.getD2());
		}
		p2d.closePath();
		g2.setStroke(solidStroke);
		g2.draw(p2d);

		// axes.
		DoublePair[] da1 = null;
		DoublePair[] da2 = null;
		DoublePair ds1 = null;
		DoublePair ds2 = null;

		// The axis at x = 0 is drawn only when 0 lies strictly inside the x range. On the border
		// it would coincide with the frame.
		if (xn < 0 && xp > 0)
		{ // y-axis would be internal
			da1 = new DoublePair[2];
			// vertical line at x = 0 from min y to max y.
			da1[0] = new DoublePair(0.0, yn);
			da1[1] = new DoublePair(0.0, yp);
			ds1 = trans.plotToScreen(da1[0]);
			ds2 = trans.plotToScreen(da1[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}

		if (yn < 0 && yp > 0)
		{ // x-axis would be internal
			da2 = new DoublePair[2];
			// horizontal line at y = 0 from min x to max x.
			da2[0] = new DoublePair(xn, 0.0);
			da2[1] = new DoublePair(xp, 0.0);
			ds1 = trans.plotToScreen(da2[0]);
			ds2 = trans.plotToScreen(da2[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}

		// x,y grid lines.
		g2.setStroke(mediumStroke);
		// Starting at xn + xdelta and stopping before xp skips the border lines already drawn by
		// the frame. xdelta must be positive for the loop to end.
		for(double x = xn + xdelta; x < xp; x += xdelta)
		{
			da1 = new DoublePair[2];
			da1[0] = new DoublePair(x, yn);
			da1[1] = new DoublePair(x, yp);
			ds1 = trans.plotToScreen(da1[0]);
			ds2 = trans.plotToScreen(da1[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}

		for(double y = yn + ydelta; y < yp; y += ydelta)
		{
			da2 = new DoublePair[2];
			da2[0] = new DoublePair(xn, y);
			da2[1] = new DoublePair(xp, y);
			ds1 = trans.plotToScreen(da2[0]);
			ds2 = trans.plotToScreen(da2[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}

		// grid tics.
		g2.setStroke(thinStroke);
		for(double x = xn + xticdelta; x < xp; x += xticdelta)
		{
			da1 = new DoublePair[2];
			da1[0] = new DoublePair(x, yn);
			da1[1] = new DoublePair(x, yp);
			ds1 = trans.plotToScreen(da1[0]);
			ds2 = trans.plotToScreen(da1[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}

		for(double y = yn + yticdelta; y < yp; y += yticdelta)
		{
			da2 = new DoublePair[2];
			da2[0] = new DoublePair(xn, y);
			da2[1] = new DoublePair(xp, y);
			ds1 = trans.plotToScreen(da2[0]);
			ds2 = trans.plotToScreen(da2[1]);
			g2.draw(new Line2D.Double(ds1.getD1(), ds1.getD2(), ds2.getD1(), ds2.getD2()));
		}
	}


	/**
	 * Draw the labels of the axes.
	 * 
	 * @param g2
	 *            Graphics2D object.
	 */
	private void drawAxesLabels(Graphics2D g2)
	{
		// Font, font context and measured string hight needed to draw various strings is the actual axes labeling methods.
		Font font = new Font("Arial", Font.BOLD, FONT_SIZE);
		g2.setFont(font);
		// Antialiased fractional metrics, matching the render hints set in paintComponent, so
		// measured bounds match the drawn text.
		FontRenderContext frc = new FontRenderContext(null, true, true);
		// Plot boundaries and label strings.
		double xn = gd.getXMin();
		double xp = gd.getXMax();
		double xdelta = gd.getXStep();
		double yn = gd.getYMin();
		double yp = gd.getYMax();
		double ydelta = gd.getYStep();
		String xlabel = gd.getXLabel();
		String ylabel = gd.getYLabel();
		// Maximum height of x-axis tick mark strings. Used to place the x-axis tick labels below the grid.
		double max_height_x = -1.0;	// maximum height of a string on the x-axis.
		// Maximum height of y-axis tick marks. Used to reduce space between y-axis ticks and rotated y-axis label.
		double max_height_y = -1.0;	// maximum height of a string on the y-axis.

		xLabelCoordinates = new ArrayList<DoublePair>();
		xLabelStrings = new ArrayList<String>();
		String[] sa = makeLabelStrings(xn, xp, xdelta, xlabel, 'x');
		// makeLabelStrings may append the scaling note to the title, so it is read again.
		xlabel = gd.getXLabel();
		int nlx = sa.length;
		for(int i = 0; i < nlx; i++) xLabelStrings.add(sa[i]);

		for(int i = 0; i < nlx; i++)
		{
			TextLayout textLayout = new TextLayout(sa[i], font, frc);
			Rectangle2D r2d = textLayout.getBounds();
			double h = r2d.getHeight();
			if (h > max_height_x) max_height_x = h;
		}

		// bottom bar labels.
		double x0 = LEFT_PAD + AXES_LABELS_PAD;
		// Adding the tallest tick
		// label height puts the baselines so all labels sit fully below that line.
		double y0 = SIZE - BOTTOM_PAD - AXES_LABELS_PAD + LABEL_PAD + max_height_x;

		// the first label starts at the left edge of the grid, the others are centered below each tic mark.
		xLabelCoordinates.add(new DoublePair(x0, y0));
		drawHorizontalString(x0, y0, sa[0], font, frc, g2);
		Rectangle2D r2d = null;
		double x = xn;
		double y = yn;
		for(int i = 1; i < nlx; i++)
		{
			x += xdelta;
			// The last tick label is placed at xp, matching the forced finish label from
			// makeLabelStrings.
			if (i == nlx - 1) x = xp;
			DoublePair ds = trans.plotToScreen(new DoublePair(x, y));
			double w = new TextLayout(sa[i], font, frc).getBounds().getWidth();
			double offset = w / 2;
			double xl = ds.getD1() - offset;
			xLabelCoordinates.add(new DoublePair(xl, y0));
			drawHorizontalString(xl, y0, sa[i], font, frc, g2);
		}

		// draw label for x-axis.
		xLabelStrings.add(xlabel);
		TextLayout textLayout = new TextLayout(xlabel, font, frc);
		r2d = textLayout.getBounds();
		double h = r2d.getHeight();
		double w = r2d.getWidth();
		// Centers the title in the 300 px between LEFT_PAD + AXES_LABELS_PAD and SIZE - RIGHT_PAD:
		// a width of 100 gives x0 = 70 + 100 = 170.
		x0 = LEFT_PAD + AXES_LABELS_PAD + (SIZE - LEFT_PAD - RIGHT_PAD - AXES_LABELS_PAD - w) / 2;
		y0 += LABEL_PAD + h;
		xLabelCoordinates.add(new DoublePair(x0, y0));
		drawHorizontalString(x0, y0, xlabel, font, frc, g2);

		// Draw y-axis labels. Labels are rotated by 90 degrees so they read upwards.
		yLabelStrings = new ArrayList<String>();
		// These lists must exist before the first drawRotatedString call, which appends to them.
		aTrans = new ArrayList<Double>();
		bTrans = new ArrayList<Double>();
		cTrans = new ArrayList<Double>();
		dTrans = new ArrayList<Double>();
		eTrans = new ArrayList<Double>();
		fTrans = new ArrayList<Double>();
		sa = makeLabelStrings(yn, yp, ydelta, ylabel, 'y');
		ylabel = gd.getYLabel();
		int nly = sa.length;
		for(int i = 0; i < nly; i++) yLabelStrings.add(sa[i]);

		for(int i = 0; i < nly; i++)
		{
			textLayout = new TextLayout(sa[i], font, frc);
			r2d = textLayout.getBounds();
			h = r2d.getHeight();
			if (h > max_height_y) max_height_y = h;
		}

		// left bar labels.
		x0 = AXES_LABELS_PAD;
		y0 = SIZE - BOTTOM_PAD - AXES_LABELS_PAD;

		// the first label starts at the bottom edge of the grid, the others are centered along the y-axis at each tic mark.
		drawRotatedString(x0, y0, sa[0], font, frc, g2);
		x = xn;
		y = yn;
		for(int i = 1; i < nly; i++)
		{
			y += ydelta;
			if (i == nly - 1) y = yp;
			DoublePair ds = trans.plotToScreen(new DoublePair(x, y));
			w = new TextLayout(sa[i], font, frc).getBounds().getWidth();
			double offset = w / 2;
			// Adding half the width centers the upward-reading text on the tick, since the string
			// starts at its lower end.
			double yl = ds.getD2() + offset;
			drawRotatedString(x0, yl, sa[i], font, frc, g2);
		}

		// draw label for y-axis.
		yLabelStrings.add(ylabel);
		textLayout = new TextLayout(ylabel, font, frc);
		r2d = textLayout.getBounds();
		h = r2d.getHeight();
		w = r2d.getWidth();
		// Moves the title left of the tick labels by their tallest height plus LABEL_PAD.
		x0 = x0 - (max_height_y + LABEL_PAD);
		// The rotated text starts at its bottom, so w is added: w = 100 gives y0 = 40 + 100 + 100
		// = 240, spanning 240 up to 140, centered on 190.
		y0 = TOP_PAD + w + (SIZE - TOP_PAD - BOTTOM_PAD - AXES_LABELS_PAD - w) / 2;
		drawRotatedString(x0, y0, ylabel, font, frc, g2);
	}


	/**
	 * utility method to create a String array of labels to write out for a give grid label dimension/interval. The last label is always
	 * the finish value. Labels are formatted according to the order of magnitude of the range end points; very large or very small values
	 * are scaled and a note about the scaling is appended to the axis label.
	 * 
	 * 
	 * @param start
	 *            starting value for label.
	 * @param finish
	 *            ending value of the label
	 * @param increment
	 *            increment between labels.
	 * @param label
	 *            label name to be used.
	 * @param xy
	 *            character that specifies if label is for an x or a y axis.
	 * @return label String array with final versions of the labels to write to the grid.
	 */
	private String[] makeLabelStrings(double start, double finish, double increment, String label, char xy)
	{
		// 0) count number of labels.
		int n = 0;
		double next = start;
		while (true)
		{
			next += increment;
			if (next >= finish) break;
			n++;
		}
		n += 2;

		// 1) label array.
		String[] retval = new String[n];

		// 2) order of magnitude of the range end points.
		int startExp = (int) Math.floor(Math.log10(Math.abs(start))) + 1;
		int finishExp = (int) Math.floor(Math.log10(Math.abs(finish))) + 1;
		int exp = 0;
		if (startExp < finishExp) exp = finishExp;
		else exp = startExp;

		boolean x10pwr = false;
		boolean div10pwr = false;

		double value = 0.0;
		next = start - increment;
		for(int i = 0; i < retval.length; i++)
		{
			next += increment;
			// The last label is forced to finish, because the steps need not land on it: 0 to 10
			// step 3 gives 0, 3, 6, 9, 10.
			if (i == retval.length - 1) next = finish;
			// Above 4 digits, values are divided by 10^(exp-1): 123456 has exp 6 and shows as
			// 1.23, with " ( /10^5 )" appended to the axis label.
			if (exp > 4)
			{
				value = next / Math.pow(10.0, exp - 1);
				retval[i] = String.format("%5.2f", value).trim();
				div10pwr = true;
			}
			else if (exp == 4) retval[i] = String.format("%5d", (int) next).trim();
			else if (exp == 3) retval[i] = String.format("%4d", (int) next).trim();
			else if (exp == 2) retval[i] = String.format("%5.1f", next).trim();
			else if (exp == 1) retval[i] = String.format("%5.2f", next).trim();
			else if (exp == 0) retval[i] = String.format("%6.3f", next).trim();
			else
			{
				// Below exp 0, values are multiplied by 10^(|exp|+1): 0.005 has exp -2 and shows
				// as 5.00, with " ( x10^3 )" appended.
				value = next * Math.pow(10.0, Math.abs(exp) + 1);
				retval[i] = String.format("%5.2f", value).trim();
				x10pwr = true;
			}
		}

		GridCB cb = mw.getMenuCallBack().getGridCallBack();
		JTextField tf = null;
		if (xy == 'x') tf = cb.getGridDefinitionDialog().getGridDefPanel().getXLabelField();
		if (xy == 'y') tf = cb.getGridDefinitionDialog().getGridDefPanel().getYLabelField();

		// A note left from an earlier range is taken off first, so the title tells only of this
		// range's scaling; the blocks below add the note again when it still applies.
		String title = tf.getText().replaceAll(" \\( (/|x)10\\^\\d+ \\)", "");
		if (!title.equals(tf.getText()))
		{
			tf.setText(title);
			if (xy == 'x') gd.setXLabel(title);
			else gd.setYLabel(title);
		}

		// Append note to label for exponent use.
		if (div10pwr && !tf.getText().contains("/10^"))
		{
			String s = tf.getText() + " ( /10^" + Integer.toString(exp - 1) + " )";
			tf.setText(s);
			if (xy == 'x')
			{
				gd.setXLabel(s);
			}
			else
			{
				gd.setYLabel(s);
			}
		}
		if (x10pwr && !tf.getText().contains("x10^"))
		{
			String s = tf.getText() + " ( x10^" + Integer.toString(Math.abs(exp) + 1) + " )";
			tf.setText(s);
			if (xy == 'x')
			{
				gd.setXLabel(s);
			}
			else
			{
				gd.setYLabel(s);
			}
		}
		return (retval);
	}


	/**
	 * Method to draw a horizontal string on the panel.
	 * 
	 * @param x0
	 *            horizontal start of string on left in screen coordinates.
	 * @param y0
	 *            vertical start of the string in screen coordinates.
	 * @param s
	 *            string to draw from x0,y0 in direction of increasing x.
	 * @param font
	 *            Font to use in drawing the String, as given by client.
	 * @param frc
	 *            FontRenderContext to use, as given by the client.
	 * @param g2
	 *            Graphics2D object (needed to pass onto textLayout).
	 */
	private void drawHorizontalString(double x0, double y0, String s, Font font, FontRenderContext frc, Graphics2D g2)
	{
		TextLayout textLayout = new TextLayout(s, font, frc);
		textLayout.draw(g2, (float) x0, (float) y0);
	}


	/**
	 * Method to draw string rotated counter-clockwise 90 degrees on the panel, starting at x0,y0. The string will be drawn in the direction
	 * of decreasing y. The transform coefficients are recorded in the aTrans..fTrans lists, with the translation in page coordinates.
	 * 
	 * @param x0
	 *            horizontal start of string in screen coordinates.
	 * @param y0
	 *            vertical start of the string in screen coordinates.
	 * @param s
	 *            string to draw from x0,y0 in direction of decreasing y.
	 * @param font
	 *            Font to use in drawing the String, as given by client.
	 * @param frc
	 *            FontRenderContext to use, as given by the client.
	 * @param g2
	 *            Graphics2D object (needed to pass onto textLayout).
	 */
	private void drawRotatedString(double x0, double y0, String s, Font font, FontRenderContext frc, Graphics2D g2)
	{

		// Constructor order is m00, m10, m01, m11, m02, m12, so x' = y + e and y' = -x + f. Text
		// running along +x is drawn toward -y, reading upwards from (x0, y0).
		double a = 0.0;
		double b = -1.0;
		double c = 1.0;
		double d = 0.0;
		double e = x0;
		double f = y0;
		DoublePair pg = trans.screenToPage(new DoublePair(x0, y0));
		aTrans.add(a);
		bTrans.add(b);
		cTrans.add(c);
		dTrans.add(d);
		// The translation is recorded in page coordinates, not the screen e and f used for
		// drawing. Each call appends one entry to every list, so index i matches yLabelStrings
		// index i.
		eTrans.add(pg.getD1());
		fTrans.add(pg.getD2());
		AffineTransform transform = new AffineTransform(a, b, c, d, e, f);
		TextLayout textLayout = new TextLayout(s, font, frc);
		// The rotation is composed with the graphics' own transform, which holds the panel's place
		// in the window, and that transform is put back afterwards.
		AffineTransform saved = g2.getTransform();
		g2.transform(transform);
		textLayout.draw(g2, 0f, 0f);
		g2.setTransform(saved);
	}


	/**
	 * Draw all curves in the panel with the associated settings.
	 * 
	 * @param g2
	 *            Graphics2D object
	 * @param curveIndex
	 *            curve's index.
	 */
	private void drawCurve(Graphics2D g2, int curveIndex)
	{
		ArrayList<DoublePair> curve = curves.get(curveIndex);
		CurveDefinition cd = cda[curveIndex];
		int renderWith = cd.getRenderWith();
		int lineStyle = cd.getLineStyle();
		int symbol = cd.getSymbol();
		int colorIndex = cd.getCurveColor();
		int symbolFill = cd.getSymbolFill();
		// colorIndex must be a valid index into colors, and cda must have an entry for every curve
		// index.
		Color c = new Color(colors[colorIndex]);
		BasicStroke stroke = null;
		Color fill = null;

		if (renderWith == 0)
		{
			if (lineStyle == 0) stroke = solidStroke;
			else if (lineStyle == 1) stroke = dashStroke;
			else if (lineStyle == 2) stroke = dotStroke;
			drawPath(g2, curve, stroke, c);
		}
		else if (renderWith == 1)
		{
			// 0 gives a white interior, 1 fills with the edge color.
			if (symbolFill==0) fill = Color.WHITE; else if (symbolFill==1) fill = c;
			drawSymbols(g2, curve, solidStroke, c, fill, symbol);
		}

		else if (renderWith == 2)
		{
			if (lineStyle == 0) stroke = solidStroke;
			else if (lineStyle == 1) stroke = dashStroke;
			else if (lineStyle == 2) stroke = dotStroke;
			if (symbolFill==0) fill = Color.WHITE; else if (symbolFill==1) fill = c;
			drawPath(g2, curve, stroke, c);
			// The path is drawn first so symbols sit on top of the line.
			drawSymbols(g2, curve, solidStroke, c, fill, symbol);
		}
	}


	/**
	 * Draw the given curve with the given stroke on the grid.
	 * 
	 * @param g2 method argument: Graphics2D
	 * @param al method argument: Arraylist<DoublePair>
	 * @param s method argument: BasicStroke
	 * @param c method argument: Color
	 * 
	 */
	private void drawPath(Graphics2D g2, ArrayList<DoublePair> al, BasicStroke s, Color c)
	{
		Shape savedClip = doClip(g2, false);
		g2.setStroke(s);
		g2.setPaint(c);
		int n = al.size();
		Path2D.Double p2d = new Path2D.Double();
		// The curve must hold at least one point.
		DoublePair dp = al.get(0);
		dp = trans.plotToScreen(dp);
		p2d.moveTo(dp.getD1(), dp.getD2());
		for(int i = 1; i < n; i++)
		{
			dp = al.get(i);
			dp = trans.plotToScreen(dp);
			p2d.lineTo(dp.getD1(), dp.getD2());
		}
		g2.draw(p2d);
		g2.setClip(savedClip);
	}


	/**
	 * Draw a symbol at every coordinate of the given curve.
	 * 
	 * @param g2 method argument: Graphics2D
	 * @param al method argument: Arraylist<DoublePair>
	 * @param s method argument: BasicStroke
	 * @param c method argument: edge Color
	 * @param f method argument: fill Color
	 * @param symbol method argument: symbol type
	 * 
	 */
	private void drawSymbols(Graphics2D g2, ArrayList<DoublePair> al, BasicStroke s, Color c, Color f, int symbol)
	{
		Shape savedClip = doClip(g2, true);
		g2.setStroke(s);
		int n = al.size();
		for(int i = 0; i < n; i++)
		{
			DoublePair dp = al.get(i);
			dp = trans.plotToScreen(dp);
			if (symbol == 0) drawCircle(g2, dp, c, f);
			else if (symbol == 1) drawSquare(g2, dp, c, f);
			else if (symbol == 2) drawDiamond(g2, dp, c, f);
			else if (symbol == 3) drawTriangle(g2, dp, c, f);
			else if (symbol == 4) drawInvTriangle(g2, dp, c, f);
		}
		g2.setClip(savedClip);
	}


	/**
	 * Set-up clip rectangle for either drawing symbols or a path. The clip is the plot area padded on every side; the matching rectangle in
	 * page coordinates is stored as the symbol or curve clip.
	 * 
	 * @param g2
	 *            Graphics2D object.
	 * @param isSymbols
	 *            true for the symbol clip, false for the curve clip.
	 * @return clip Shape object to save for later restoration.
	 */
	private Shape doClip(Graphics2D g2, boolean isSymbols)
	{
		// padding in screen pixels and in page coordinates.
		double pad = 3.0;
		// pad/2 is 1.5 px, half of THICK_STROKE_WIDTH, for curves. For symbols it is 6.5 px,
		// SYMBOL_RADIUS plus half the stroke, so symbols on the border are not cut off.
		if (isSymbols) pad = 13.0;
		// The same padding scaled by 630/SIZE: 3 px gives about 4.61, 13 px about 19.98.
		double padPage = pad * Transform.SVG_PAGE_SIZE / SIZE;

		double xn = gd.getXMin();
		double xp = gd.getXMax();
		double yn = gd.getYMin();
		double yp = gd.getYMax();

		// screen coordinates of lower-left corner.
		DoublePair ll = trans.plotToScreen(new DoublePair(xn, yn));
		DoublePair pgLL = trans.screenToPage(ll);
		double x_ll = ll.getD1();
		double y_ll = ll.getD2();
		double x_ll_pg = pgLL.getD1();
		double y_ll_pg = pgLL.getD2();

		// screen coordinates of upper-right corner.
		DoublePair ur = trans.plotToScreen(new DoublePair(xp, yp));
		DoublePair pgUR = trans.screenToPage(ur);
		double x_ur = ur.getD1();
		double y_ur = ur.getD2();
		double x_ur_pg = pgUR.getD1();
		double y_ur_pg = pgUR.getD2();

		Shape origClip = g2.getClip();

		// The height y_ll - y_ur is positive only if the upper-right corner has the smaller screen
		// y. clip() intersects with the current clip, so the caller must restore origClip
		// afterwards.
		Rectangle2D.Double clip = new Rectangle2D.Double(x_ll - pad/2, y_ur - pad/2, x_ur - x_ll + pad, y_ll - y_ur + pad);
		if (isSymbols) symbolClip = new Rectangle2D.Double(x_ll_pg - padPage / 2, y_ur_pg - padPage / 2, x_ur_pg
				- x_ll_pg + padPage, y_ll_pg - y_ur_pg + padPage);
		else curveClip = new Rectangle2D.Double(x_ll_pg - padPage / 2, y_ur_pg - padPage / 2, x_ur_pg - x_ll_pg + padPage, y_ll_pg - y_ur_pg + padPage);

		g2.clip(clip);
		return (origClip);
	}


	/**
	 * Draw a circle symbol at the indicated coordinate.
	 * 
	 * @param g2
	 *            method argument: Graphics2D
	 * @param point
	 *            method argument: the point to plot here in screen coordinates.
	 * @param edge
	 *            method argument: edge Color
	 * @param fill
	 *            method argument: fill Color
	 * 
	 */
	private void drawCircle(Graphics2D g2, DoublePair point, Color edge, Color fill)
	{
		double radius = SYMBOL_RADIUS;
		double x = point.getD1();
		double y = point.getD2();
		Ellipse2D.Double ellipse = new Ellipse2D.Double(x - radius, y - radius, 2 * radius, 2 * radius);
		g2.setPaint(fill);
		g2.fill(ellipse);
		g2.setPaint(edge);
		g2.draw(ellipse);
	}


	/**
	 * Draw a square symbol at the indicated coordinate.
	 * 
	 * @param g2
	 *            method argument: Graphics2D
	 * @param point
	 *            method argument: the point to plot here in screen coordinates.
	 * @param edge
	 *            method argument: edge Color
	 * @param fill
	 *            method argument: fill Color
	 * 
	 */
	private void drawSquare(Graphics2D g2, DoublePair point, Color edge, Color fill)
	{
		double x = point.getD1();
		double y = point.getD2();
		double radius = SYMBOL_RADIUS;
		// Half-side is radius/sqrt(2), putting the corners on the circle of SYMBOL_RADIUS: 5 gives
		// about 3.54, a side of about 7.07.
		double beta = 1.0 / (Math.sqrt(2.0));
		double h = radius * beta;
		Path2D.Double path = new Path2D.Double();
		path.moveTo(x - h, y - h);
		path.lineTo(x - h, y + h);
		path.lineTo(x + h, y + h);
		path.lineTo(x + h, y - h);
		path.closePath();
		g2.setPaint(fill);
		g2.fill(path);
		g2.setPaint(edge);
		g2.draw(path);
	}


	/**
	 * Draw a diamond symbol at the indicated coordinate.
	 * 
	 * @param g2
	 *            method argument: Graphics2D
	 * @param point
	 *            method argument: the point to plot here in screen coordinates.
	 * @param edge
	 *            method argument: edge Color
	 * @param fill
	 *            method argument: fill Color
	 * 
	 */
	private void drawDiamond(Graphics2D g2, DoublePair point, Color edge, Color fill)
	{
		double x = point.getD1();
		double y = point.getD2();
		double radius = SYMBOL_RADIUS;
		Path2D.Double path = new Path2D.Double();
		path.moveTo(x - radius, y);
		path.lineTo(x, y + radius);
		path.lineTo(x + radius, y);
		path.lineTo(x, y - radius);
		path.closePath();
		g2.setPaint(fill);
		g2.fill(path);
		g2.setPaint(edge);
		g2.draw(path);
	}


	/**
	 * Draw a up-pointing triangle symbol at the indicated coordinate.
	 * 
	 * @param g2
	 *            method argument: Graphics2D
	 * @param point
	 *            method argument: the point to plot here in screen coordinates.
	 * @param edge
	 *            method argument: edge Color
	 * @param fill
	 *            method argument: fill Color
	 * 
	 */
	private void drawTriangle(Graphics2D g2, DoublePair point, Color edge, Color fill)
	{
		double x = point.getD1();
		double y = point.getD2();
		double radius = SYMBOL_RADIUS;
		// Vertices lie on a circle of SYMBOL_RADIUS: apex r away and base r/2 on the other side,
		// half-base sqrt(3)r/2, about 4.33 for r = 5, giving an equilateral triangle. Screen y
		// grows downward, so y - radius is up.
		double leg = Math.sqrt(3) * radius;
		double a = leg / 2;
		double b = radius / 2;
		Path2D.Double path = new Path2D.Double();
		path.moveTo(x, y - radius);
		path.lineTo(x - a, y + b);
		path.lineTo(x + a, y + b);
		path.closePath();
		g2.setPaint(fill);
		g2.fill(path);
		g2.setPaint(edge);
		g2.draw(path);
	}


	/**
	 * Draw a down-pointing triangle symbol at the given coordinate.
	 * 
	 * @param g2
	 *            method argument: Graphics2D
	 * @param point
	 *            method argument: the point to plot here in screen coordinates.
	 * @param edge
	 *            method argument: edge Color
	 * @param fill
	 *            method argument: fill Color
	 */
	private void drawInvTriangle(Graphics2D g2, DoublePair point, Color edge, Color fill)
	{
		double x = point.getD1();
		double y = point.getD2();
		double radius = SYMBOL_RADIUS;
		double leg = Math.sqrt(3) * radius;
		double a = leg / 2;
		double b = radius / 2;
		Path2D.Double path = new Path2D.Double();
		// Mirror of drawTriangle: apex below the point, base above.
		path.moveTo(x, y + radius);
		path.lineTo(x + a, y - b);
		path.lineTo(x - a, y - b);
		path.closePath();
		g2.setPaint(fill);
		g2.fill(path);
		g2.setPaint(edge);
		g2.draw(path);
	}


}
