import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The callback class for the Menu --> File --> Save... menu item.
 */
public class SaveCB implements ActionListener {
	
	//=======================================================================
	// Data Members.
	//=======================================================================
	
	private static final double FONT_SIZE = PlotPanel.FONT_SIZE * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
	/**
	 * Both widths print with two decimals, right-aligned in six characters, so 4.609756 becomes "
	 * 4.61" and FONT_SIZE becomes " 21.51". Every number written to the SVG goes through this
	 * format, in Locale.ROOT so the decimal separator is always a point.
	 */
	private static final String DF = "%6.2f";
	
	// GUI Management data members.
	private MainWindow mw;
	
	//=======================================================================
	// Constructor
	//=======================================================================
	
	/**
	 * The constructor.
	 * @param mw The GUI.
	 */
	public SaveCB(MainWindow mw) {
		this.mw = mw;
		
		// Each SaveCB adds itself to the Save item, so building a second one would run the save
		// twice per click.
		JMenuItem theMenuItem = mw.getMainMenu().getSaveItem();
		
		theMenuItem.addActionListener(this);
	}
	
	//=======================================================================
	// Override the actionPerformed() method of the ActionListener interface.
	//=======================================================================
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		// Writes the current plot as an SVG file the user chooses, asking before overwriting an
		// existing file.
		final String TITLE = "Save Plot";
		
		PrintWriter out = null;
		
		// Get the current plot.
		PlotPanel pp = mw.getPlotPanel();
		// The grid definition and transform are read before the dialogs open, so the file reflects
		// the plot as it was when Save was chosen.
		GridDefinition gd = mw.getMenuCallBack().getGridCallBack().getGridDefinition();
		Transform t = mw.getMenuCallBack().getGridCallBack().getTransform();
		
		// Let user choose file name.
		FileOutputDialog fod = new FileOutputDialog(mw, TITLE, "plot.svg", "svg");
		// A null name means the user cancelled; the panel is still repainted so the dialog's image
		// does not stay on it.
		String f = fod.getFileName();
		
		// If file has not been selected, then exit callback.
		if(f == null) {
			Dimension d = pp.getPreferredSize();
		    pp.repaint(0L, 0, 0, d.width, d.height);
			return;
		}
		
		// Repaint the plot panel to clear the file save dialog window.
		Dimension d = pp.getPreferredSize();
		pp.repaint(0L, 0, 0, d.width, d.height);
		
		File out_file = new File(f);
		
		// Only an explicit No stops the save; closing the dialog returns CLOSED_OPTION, and the
		// file is overwritten.
		if(out_file.exists() == true) {
			String m = "File \"" + f + "\" exists. Overwrite?";
			
			int n =  JOptionPane.showConfirmDialog(mw, m, "File Exists", JOptionPane.YES_NO_OPTION);
			
			// Repaint the plot panel to clear the modal message dialog box.
			d = pp.getPreferredSize();
		    pp.repaint(0L, 0, 0, d.width, d.height);
			  
			if(n == JOptionPane.NO_OPTION)
				return;
		}
		
		// Open the output file.
		try {
			// This creates the file or truncates an existing one; it fails when the path cannot be
			// opened for writing, such as a missing directory.
			out = new PrintWriter(out_file);
		}
		catch(FileNotFoundException fnfe) {
			String m = "Trouble creating \"" + f + "\" for output.";
			JOptionPane.showMessageDialog(mw, m);
			
			// Repaint the plot panel to clear the modal message dialog box.
			d = pp.getPreferredSize();
			pp.repaint(0L, 0, 0, d.width, d.height);
			  
			return;
		}
		
		// Write the data to the file.
		writeHeader(out);
		// Order matters: the header defines the clip paths that the curve and symbol groups refer
		// to, and later elements paint over earlier ones. Grid, labels, lines and symbols
		// therefore stack in that order, and the footer closes the root element.
		drawGrid(out, gd, t);
		drawAxisLabels(out, pp, t);
		drawCurves(out, t);
		writeFooter(out);
		
		// Close the output file.
		out.close();
	}
	
	//=======================================================================
	// Data output methods.
	//=======================================================================
	
	/**
	 * Write a SVG header to the output file.
	 * @param out The output file.
	 */
	private void writeHeader(PrintWriter out) {
		// This gives "630.0" in unitless SVG user units for both width and height.
		String page_size = Double.toString(Transform.SVG_PAGE_SIZE);
		String line = "<svg width=\"" + page_size + "\" height=\"" + page_size + "\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\">";
		out.println(line);
		
		Rectangle2D.Double curve_clip = mw.getPlotPanel().getCurveClip();
		Rectangle2D.Double symbol_clip = mw.getPlotPanel().getSymbolClip();
		
		String x, y, wd, ht;
		String wds, hts, xs, ys;
		
		// The defs block is written only when at least one clip rectangle exists; each clip is
		// written on its own.
		if((curve_clip != null) || (symbol_clip != null)) {
			out.println("<defs>");
			
			if(curve_clip != null) {
				x = String.format(Locale.ROOT, DF, curve_clip.getX());
				y = String.format(Locale.ROOT, DF, curve_clip.getY());
				wd = String.format(Locale.ROOT, DF, curve_clip.getWidth());
				ht = String.format(Locale.ROOT, DF, curve_clip.getHeight());
				// The id "curves" is the one drawPath uses in url(#curves); the symbols clip below
				// pairs with drawSymbols in the same way.
				out.println("<clipPath id=\"curves\">");
				out.println("<rect x=\"" + x + "\" y=\"" + y + "\" width=\"" + wd + "\" height=\"" + ht + "\"/>");
				out.println("</clipPath>");
			}
			
			if(symbol_clip != null) {
				xs = String.format(Locale.ROOT, DF, symbol_clip.getX());
				ys = String.format(Locale.ROOT, DF, symbol_clip.getY());
				wds = String.format(Locale.ROOT, DF, symbol_clip.getWidth());
				hts = String.format(Locale.ROOT, DF, symbol_clip.getHeight());
				out.println("<clipPath id=\"symbols\">");
				out.println("<rect x=\"" + xs + "\" y=\"" + ys + "\" width=\"" + wds + "\" height=\"" + hts + "\"/>");
				out.println("</clipPath>");
			}
			
			out.println("</defs>");
		}
	}
	
	/**
	 * Write a SVG footer to the output file.
	 * @param out The output file.
	 */
	private void writeFooter(PrintWriter out) {
		out.println("</svg>");
	}
	
	/**
	 * Draw a line segment from (x1, y1) to (x2, y2).
	 * @param out The output file.
	 * @param p1 The page coordinates of the first endpoint.
	 * @param p2 The page coordinates of the second endpoint.
	 */
	private void drawLine(PrintWriter out, DoublePair p1, DoublePair p2) {
		String x1s, y1s, x2s, y2s;
		
		double x1 = p1.getD1();
		double y1 = p1.getD2();
		double x2 = p2.getD1();
		double y2 = p2.getD2();
		
		x1s = String.format(Locale.ROOT, DF, x1);
		y1s = String.format(Locale.ROOT, DF, y1);
		x2s = String.format(Locale.ROOT, DF, x2);
		y2s = String.format(Locale.ROOT, DF, y2);
		
		// No stroke attributes here; colour and width come from the enclosing group.
		String line = "<line x1=\"" + x1s + "\" y1=\"" + y1s + "\" x2=\"" + x2s + "\" y2=\"" + y2s + "\"/>";
		
		out.println(line);
	}
	
	/**
	 * Draw the grid lines to the output file.
	 * @param out The output file.
	 * @param gd The grid definition.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawGrid(PrintWriter out, GridDefinition gd, Transform t) {
		// The three widths are in ratio 1:2:3 (1.54, 3.07, 4.61), so axes are three times as thick
		// as tick lines.
		final double TICK_WIDTH = PlotPanel.THIN_STROKE_WIDTH * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		final double GRID_LINE_WIDTH = PlotPanel.MEDIUM_STROKE_WIDTH * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		final double AXIS_WIDTH = PlotPanel.THICK_STROKE_WIDTH * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		String sTW = String.format(Locale.ROOT, DF, TICK_WIDTH);
		String sGW = String.format(Locale.ROOT, DF, GRID_LINE_WIDTH);
		String sAW = String.format(Locale.ROOT, DF, AXIS_WIDTH);
		
		double XMin = gd.getXMin();
		double XMax = gd.getXMax();
		double XStep = gd.getXStep();
		double XTick = gd.getXTick();
		
		double YMin = gd.getYMin();
		double YMax = gd.getYMax();
		double YStep = gd.getYStep();
		double YTick = gd.getYTick();
		
		double x, y;
		
		DoublePair plot_bot, plot_top, plot_left, plot_right;
		DoublePair screen_bot, screen_top, screen_left, screen_right;
		
		// Square line caps extend each end by half the stroke width, so the four box edges meet
		// without notches at the corners.
		String g = "<g fill=\"none\" stroke=\"#000000\" stroke-linecap=\"square\" stroke-width=\"" + sAW + "\">";
		out.println(g);
		
		// Draw the bounding box.
		
		// Bottom line.
		plot_bot = new DoublePair(XMin, YMin);
		// The box is drawn as four separate segments in the outer group, at axis thickness.
		plot_top = new DoublePair(XMax, YMin);
		screen_bot = t.plotToPage(plot_bot);
		screen_top = t.plotToPage(plot_top);
		drawLine(out, screen_bot, screen_top);
			  
		// Right-hand side line.
		plot_bot = new DoublePair(XMax, YMin);
		plot_top = new DoublePair(XMax, YMax);
		screen_bot = t.plotToPage(plot_bot);
		screen_top = t.plotToPage(plot_top);
		drawLine(out, screen_bot, screen_top);
			  
		// Top line.
		plot_left = new DoublePair(XMax, YMax);
		plot_right = new DoublePair(XMin, YMax);
		screen_left = t.plotToPage(plot_left);
		screen_right = t.plotToPage(plot_right);
		drawLine(out, screen_left, screen_right);
			  
		// Left-hand side line.
		plot_top = new DoublePair(XMin, YMax);
		plot_bot = new DoublePair(XMin, YMin);
		screen_top = t.plotToPage(plot_top);
		screen_bot = t.plotToPage(plot_bot);
		drawLine(out, screen_top, screen_bot);
			  
		// Draw thick axis lines.
		if((XMin < 0.0) && (XMax > 0.0)) {
			plot_bot = new DoublePair(0.0, YMin);
			plot_top = new DoublePair(0.0, YMax);
			screen_bot = t.plotToPage(plot_bot);
			screen_top = t.plotToPage(plot_top);
			drawLine(out, screen_bot, screen_top);
		}
		
		// An axis line is drawn only when zero lies strictly inside the range; a range that ends
		// at zero already has its box edge there.
		if((YMin < 0.0) && (YMax > 0.0)) {
			plot_left = new DoublePair(XMin, 0.0);
			plot_right = new DoublePair(XMax, 0.0);
			screen_left = t.plotToPage(plot_left);
			screen_right = t.plotToPage(plot_right);
			drawLine(out, screen_left, screen_right);
		}
		
		out.println("</g>");
		
		// Draw grid lines in the plot window.
		g = "<g fill=\"none\" stroke=\"#000000\" stroke-linecap=\"square\" stroke-width=\"" + sGW + "\">";
		out.println(g);
		
		// Starting one step in and stopping below XMax avoids redrawing the box edges. The step
		// must be positive, or the loop never ends. The steps are summed in floating point: with
		// XMin 0, XStep 0.1 and XMax 1, x reaches 0.9999999999999999 and one more line lands on
		// the right edge.
		for(x = XMin + XStep; x < XMax; x += XStep) {
			plot_bot = new DoublePair(x, YMin);
			plot_top = new DoublePair(x, YMax);
			screen_bot = t.plotToPage(plot_bot);
			screen_top = t.plotToPage(plot_top);
			drawLine(out, screen_bot, screen_top);
		}
		
		for(y = YMin + YStep; y < YMax; y += YStep) {
			plot_left = new DoublePair(XMin, y);
			plot_right = new DoublePair(XMax, y);
			screen_left = t.plotToPage(plot_left);
			screen_right = t.plotToPage(plot_right);
			drawLine(out, screen_left, screen_right);
		}
		
		out.println("</g>");
		
		// Draw tick marks.
		g = "<g fill=\"none\" stroke=\"#000000\" stroke-linecap=\"square\" stroke-width=\"" + sTW + "\">";
		out.println(g);
		
		// Tick lines span the full height, like grid lines, and differ only in spacing and width.
		for(x = XMin + XTick; x < XMax; x += XTick) {
			plot_bot = new DoublePair(x, YMin);
			plot_top = new DoublePair(x, YMax);
			screen_bot = t.plotToPage(plot_bot);
			screen_top = t.plotToPage(plot_top);
			drawLine(out, screen_bot, screen_top);
		}
		
		for(y = YMin + YTick; y < YMax; y += YTick) {
			plot_left = new DoublePair(XMin, y);
			plot_right = new DoublePair(XMax, y);
			screen_left = t.plotToPage(plot_left);
			screen_right = t.plotToPage(plot_right);
			drawLine(out, screen_left, screen_right);
		}
		
		out.println("</g>");
	}
	
	/**
	 * Draw the axis labels.
	 * @param out The output file.
	 * @param pp The plot panel where the labels are displayed.
	 * @param t Transform matrices to translate/scale screen coordinates to
	 * page coordinates.
	 */
	private void drawAxisLabels(PrintWriter out, PlotPanel pp, Transform t) {
		String line;
		String sfs = String.format(Locale.ROOT, DF, FONT_SIZE);
		double x, y;
		String xs, ys;
		String as, bs, cs, ds, es, fs;
		DoublePair pp_label, sp_label;
		
		// Entry ix of the label strings goes with entry ix of the coordinates, so the strings list
		// needs at least as many entries.
		ArrayList<DoublePair> xlcs = pp.getXLabelCoordinates();
		ArrayList<String> xls = pp.getXLabelStrings();
		ArrayList<String> yls = pp.getYLabelStrings();
		
		// These six lists are indexed like the y label strings. Each supplies one SVG matrix term
		// per label, written without passing through t.
		ArrayList<Double> a = pp.getATrans();
		ArrayList<Double> b = pp.getBTrans();
		ArrayList<Double> c = pp.getCTrans();
		ArrayList<Double> d = pp.getDTrans();
		ArrayList<Double> e = pp.getETrans();
		ArrayList<Double> f = pp.getFTrans();
		
		line = "<g font-family=\"Arial\" font-weight=\"bold\" font-size=\"" + sfs + "\">";
		out.println(line);
		
		// Draw x axis labels.
		int ix, iy;
		int xs_size = xlcs.size();
		
		for(ix = 0; ix < xs_size; ix++) {
			sp_label = xlcs.get(ix);
			// X label positions are screen coordinates, so they use screenToPage rather than
			// plotToPage.
			pp_label = t.screenToPage(sp_label);
			x = pp_label.getD1();
			y = pp_label.getD2();
			xs = String.format(Locale.ROOT, DF, x);
			ys = String.format(Locale.ROOT, DF, y);
			line = "<text x=\"" + xs + "\" y=\"" + ys + "\">" + xls.get(ix) + "</text>";
			out.println(line);
		}
		
		// Draw y axis labels.
		int yls_size = yls.size();
		
		for(iy = 0; iy < yls_size; iy++) {
			as = String.format(Locale.ROOT, DF, a.get(iy));
			bs = String.format(Locale.ROOT, DF, b.get(iy));
			cs = String.format(Locale.ROOT, DF, c.get(iy));
			ds = String.format(Locale.ROOT, DF, d.get(iy));
			es = String.format(Locale.ROOT, DF, e.get(iy));
			fs = String.format(Locale.ROOT, DF, f.get(iy));
			
			// The text sits at the origin and the matrix alone moves, and can rotate, it into
			// place.
			line = "<text x=\"0.0\" y=\"0.0\" transform=\"matrix(" + as + "," + bs + "," + cs + "," + ds + "," + es + "," + fs + ")\">" + yls.get(iy) + "</text>";
			
			out.println(line);
		}
		
		out.println("</g>");
	}
	
	/**
	 * Draw the curves.
	 * @param out The output file.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawCurves(PrintWriter out, Transform t) {
		// Get the curves from the Curve Definition Panel.
		CurveDefinition[] cds = mw.getMenuCallBack().getCurveCallBack().getCurveDefinitions();
		// Curve i takes its style from cds[i], so cds needs at least as many entries as there are
		// paths.
		ArrayList<ArrayList<DoublePair>> curve_paths = mw.getMenuCallBack().getCurveCallBack().getCurvePaths();
		
		// If no curves exist, then skip all drawing jobs and return.
		int num_curves = curve_paths.size();
		// With no paths nothing is drawn. This comes before the colour selections are read, since
		// the curve dialog is null until one has been opened.
		if(num_curves == 0)
			return;
		
		// Get access to the current color selections.
		CurveDefinitionDialog cdd = mw.getMenuCallBack().getCurveCallBack().getCurveDefinitionDialog();
		CurveDefPanel2 cdp2 = cdd.getCurveDefinitionPanel2().getCurveDefPanel2();
		ColorChooserPanel ccp = cdp2.getColorChooserPanel();
		int[] colors = ccp.getColors();
		
		for(int i = 0; i < num_curves; i++) {
			ArrayList<DoublePair> curve = curve_paths.get(i);
			CurveDefinition cd = cds[i];
			
			// Render modes: 0 is a line, 1 is symbols and 2 is both. Any other value draws nothing
			// for that curve.
			int rw = cd.getRenderWith();
			int line_style = cd.getLineStyle();
			int symbol = cd.getSymbol();
			
			int cci = cd.getCurveColor();
			int symfill = cd.getSymbolFill();
			
			// Render with a line, with symbols, or with both.
			if(rw == 0)
				drawPath(out, curve, line_style, colors[cci], t);
			else if(rw == 1)
				drawSymbols(out, curve, symbol, symfill, colors[cci], t);
			else if(rw == 2) {
				// The line comes first so that the symbols paint over it.
				drawPath(out, curve, line_style, colors[cci], t);
				drawSymbols(out, curve, symbol, symfill, colors[cci], t);
			}
		}
	}
	
	/**
	 * Draw the specified curve.
	 * @param out The output file.
	 * @param curve The curve.
	 * @param line_style The curve line style (0 solid, 1 dashes, 2 dots).
	 * @param cc The curve color.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawPath(PrintWriter out, ArrayList<DoublePair> curve, int line_style, int cc, Transform t) {
		final String open_path = "<path d=\"";
		final String close_path = "\"/>";
		final String close_group = "</g>";
		
		String color = getRGB(cc);
		
		double width = PlotPanel.THICK_STROKE_WIDTH * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		String wid = String.format(Locale.ROOT, DF, width);
		// Dashes are 3 widths on and 1 width off (13.83, 4.61). Dots are 1 on and 1 off; with butt
		// caps they come out as squares 4.61 on a side.
		String dash = String.format(Locale.ROOT, DF, (3.0 * width));
		String dot = String.format(Locale.ROOT, DF, width);
		
		// Solid lines use round caps and joins. The dashed and dotted styles use butt caps, so the
		// caps add no length to the pattern.
		String g_select = "<g fill=\"none\" stroke=\"" + color + "\" stroke-width=\"" + wid + "\" stroke-linecap=\"round\" stroke-linejoin=\"round\" clip-path=\"url(#curves)\">";
		
		String g_dashes = "<g fill=\"none\" stroke=\"" + color + "\" stroke-width=\"" + wid + "\" stroke-linecap=\"butt\" stroke-linejoin=\"miter\" stroke-dasharray=\"" + dash + "," + wid + "\" clip-path=\"url(#curves)\">";
		
		String g_dots = "<g fill=\"none\" stroke=\"" + color + "\" stroke-width=\"" + wid + "\" stroke-linecap=\"butt\" stroke-linejoin=\"miter\" stroke-dasharray=\"" + dot + "," + wid + "\" clip-path=\"url(#curves)\">";
		
		String g = null;
		
		if(line_style == 0)
			g = g_select;
		else if(line_style == 1)
			g = g_dashes;
		else if(line_style == 2)
			g = g_dots;
		
		int size = curve.size();
		
		out.println(g);
		out.println(open_path);
		
		// A curve must have at least one point, or get(0) throws. A one-point curve gives only a
		// move and draws nothing visible.
		DoublePair dp = curve.get(0);
		DoublePair conv = t.plotToPage(dp);
		double dx = conv.getD1();
		double dy = conv.getD2();
		
		String dxs = String.format(Locale.ROOT, DF, dx);
		String dys = String.format(Locale.ROOT, DF, dy);
		
		out.println("M " + dxs + " " + dys);
		
		for(int i = 1; i < size; i++) {
			dp = curve.get(i);
			conv = t.plotToPage(dp);
			dx = conv.getD1();
			dy = conv.getD2();
			
			dxs = String.format(Locale.ROOT, DF, dx);
			dys = String.format(Locale.ROOT, DF, dy);
			
			out.println("L " + dxs + " " + dys);
		}
		
		out.println(close_path);
		out.println(close_group);
	}
	
	/**
	 * Draw the symbols that represent each point.
	 * @param out The output file.
	 * @param curve The curve.
	 * @param symbol The symbol type for this curve (0 circle, 1 square,
	 * 2 diamond, 3 triangle, 4 inverted triangle).
	 * @param symfill The symbol fill style for this curve (0 unfilled, 1 filled).
	 * @param cc The curve color.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawSymbols(PrintWriter out, ArrayList<DoublePair> curve, int symbol, int symfill, int cc, Transform t) {
		double width = PlotPanel.THICK_STROKE_WIDTH * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		String wid = String.format(Locale.ROOT, DF, width);
		
		String stroke, fill;
		fill = null;
		
		String color = getRGB(cc);
		
		// Unfilled symbols are filled white rather than left transparent, so they hide the curve
		// line beneath them.
		stroke = color;
		
		if(symfill == 0)
			fill = "#ffffff";
		else if(symfill == 1)
			fill = color;
		
		String g = "<g stroke=\"" + stroke + "\" fill=\"" + fill + "\" stroke-width=\"" + wid + "\" stroke-linecap=\"round\" stroke-linejoin=\"round\" clip-path=\"url(#symbols)\">";
		out.println(g);
		
		int size = curve.size();
		for(int i = 0; i < size; i++) {
			DoublePair dp = curve.get(i);
			
			if(symbol == 0)
				drawCircle(out, dp, t);
			else if(symbol == 1)
				drawSquare(out, dp, t);
			else if(symbol == 2)
				drawDiamond(out, dp, t);
			else if(symbol == 3)
				drawTriangle(out, dp, t);
			else if(symbol == 4)
				drawInvTriangle(out, dp, t);
		}
		
		out.println("</g>");
	}
	
	/**
	 * Draw a circle symbol.
	 * @param out The output file.
	 * @param p The center of the symbol.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawCircle(PrintWriter out, DoublePair p, Transform t) {
		// RADIUS is in page units and is not transformed, so symbols keep the same size at any
		// plot scale.
		final double RADIUS = PlotPanel.SYMBOL_RADIUS * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		DoublePair conv = t.plotToPage(p);
		double x = conv.getD1();
		double y = conv.getD2();
		
		String xs = String.format(Locale.ROOT, DF, x);
		String ys = String.format(Locale.ROOT, DF, y);
		String rs = String.format(Locale.ROOT, DF, RADIUS);
		
		out.println("<circle cx=\"" + xs + "\" cy=\"" + ys + "\" r=\"" + rs + "\"/>");
	}
	
	/**
	 * Draw a square symbol.
	 * @param out The output file.
	 * @param p The center of the symbol.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawSquare(PrintWriter out, DoublePair p, Transform t) {
		final double RADIUS = PlotPanel.SYMBOL_RADIUS * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		DoublePair conv = t.plotToPage(p);
		double x = conv.getD1();
		double y = conv.getD2();
		
		// A half-side of R/√2 puts the corners on the circle of radius R: 7.68/1.414 gives 5.43, a
		// side of 10.87.
		double l = RADIUS * (1.0 / Math.sqrt(2.0));
		
		out.println("<path d=\"");
		
		String x1 = String.format(Locale.ROOT, DF, x - l);
		String y1 = String.format(Locale.ROOT, DF, y - l);
		out.println("M " + x1 + " " + y1);
		
		String x2 = String.format(Locale.ROOT, DF, x - l);
		String y2 = String.format(Locale.ROOT, DF, y + l);
		out.println("L " + x2 + " " + y2);
		
		String x3 = String.format(Locale.ROOT, DF, x + l);
		String y3 = String.format(Locale.ROOT, DF, y + l);
		out.println("L " + x3 + " " + y3);
		
		String x4 = String.format(Locale.ROOT, DF, x + l);
		String y4 = String.format(Locale.ROOT, DF, y - l);
		out.println("L " + x4 + " " + y4);
		
		out.println("Z\"/>");
	}
	
	/**
	 * Draw a diamond symbol.
	 * @param out The output file.
	 * @param p The center of the symbol.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawDiamond(PrintWriter out, DoublePair p, Transform t) {
		final double RADIUS = PlotPanel.SYMBOL_RADIUS * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		DoublePair conv = t.plotToPage(p);
		double x = conv.getD1();
		double y = conv.getD2();
		
		out.println("<path d=\"");
		
		// The vertices sit R from the centre along each axis, so the diamond spans 15.37 each way.
		String x1 = String.format(Locale.ROOT, DF, x - RADIUS);
		String y1 = String.format(Locale.ROOT, DF, y);
		out.println("M " + x1 + " " + y1);
		
		String x2 = String.format(Locale.ROOT, DF, x);
		String y2 = String.format(Locale.ROOT, DF, y + RADIUS);
		out.println("L " + x2 + " " + y2);
		
		String x3 = String.format(Locale.ROOT, DF, x + RADIUS);
		String y3 = String.format(Locale.ROOT, DF, y);
		out.println("L " + x3 + " " + y3);
		
		String x4 = String.format(Locale.ROOT, DF, x);
		String y4 = String.format(Locale.ROOT, DF, y - RADIUS);
		out.println("L " + x4 + " " + y4);
		
		out.println("Z\"/>");
	}
	
	/**
	 * Draw a triangle symbol that points up.
	 * @param out The output file.
	 * @param p The center of the symbol.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawTriangle(PrintWriter out, DoublePair p, Transform t) {
		final double RADIUS = PlotPanel.SYMBOL_RADIUS * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		DoublePair conv = t.plotToPage(p);
		double x = conv.getD1();
		double y = conv.getD2();
		
		// The vertices lie 120 degrees apart on the circle of radius R: l = 6.65 and s = 3.84.
		double l = RADIUS * Math.sqrt(3.0) / 2.0;
		double s = RADIUS * 0.5;
		
		out.println("<path d=\"");
		
		// SVG y grows downward, so y - RADIUS is the top vertex, and the triangle points up.
		String x1 = String.format(Locale.ROOT, DF, x);
		String y1 = String.format(Locale.ROOT, DF, y - RADIUS);
		out.println("M " + x1 + " " + y1);
		
		String x2 = String.format(Locale.ROOT, DF, x - l);
		String y2 = String.format(Locale.ROOT, DF, y + s);
		out.println("L " + x2 + " " + y2);
		
		String x3 = String.format(Locale.ROOT, DF, x + l);
		String y3 = String.format(Locale.ROOT, DF, y + s);
		out.println("L " + x3 + " " + y3);
		
		out.println("Z\"/>");
	}
	
	/**
	 * Draw a triangle symbol that points down.
	 * @param out The output file.
	 * @param p The center of the symbol.
	 * @param t Transform matrices to translate/scale plot coordinates to
	 * page coordinates.
	 */
	private void drawInvTriangle(PrintWriter out, DoublePair p, Transform t) {
		final double RADIUS = PlotPanel.SYMBOL_RADIUS * Transform.SVG_PAGE_SIZE / PlotPanel.SIZE;
		
		DoublePair conv = t.plotToPage(p);
		double x = conv.getD1();
		double y = conv.getD2();
		
		double l = RADIUS * Math.sqrt(3.0) / 2.0;
		double s = RADIUS * 0.5;
		
		out.println("<path d=\"");
		
		// This is the reflection of drawTriangle: the apex at y + RADIUS lies below the centre.
		String x1 = String.format(Locale.ROOT, DF, x);
		String y1 = String.format(Locale.ROOT, DF, y + RADIUS);
		out.println("M " + x1 + " " + y1);
		
		String x2 = String.format(Locale.ROOT, DF, x + l);
		String y2 = String.format(Locale.ROOT, DF, y - s);
		out.println("L " + x2 + " " + y2);
		
		String x3 = String.format(Locale.ROOT, DF, x - l);
		String y3 = String.format(Locale.ROOT, DF, y - s);
		out.println("L " + x3 + " " + y3);
		
		out.println("Z\"/>");
	}
	
	//=======================================================================
	// Graphics management methods.
	//=======================================================================
	
	// Get a string representation of an RGB color.
	private static String getRGB(int color) {
		String rgb = null;
		
		// Get a string representation of the color value.
		String hex = Integer.toHexString(color);
		
		int len = hex.length();
		
		// Pads to six hex digits, for example 0xff becomes "#0000ff". Values above 0xffffff,
		// including any negative int, give seven or eight digits, and the method returns null.
		if(len == 1)
			rgb = "#00000" + hex;
		else if(len == 2)
			rgb = "#0000" + hex;
		else if(len == 3)
			rgb = "#000" + hex;
		else if(len == 4)
			rgb = "#00" + hex;
		else if(len == 5)
			rgb = "#0" + hex;
		else if(len == 6)
			rgb = "#" + hex;
		
		return rgb;
	}
}
