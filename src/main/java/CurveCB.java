import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class CurveCB implements ActionListener {

  private MainWindow mw;
  private boolean [] calledBeforeForCurve;
  private CurveDefinition [] curveDefinitions;
  private CurveDefinitionDialog curveDefinitionDialog;
  private JMenuItem [] curveItems;
  private PlotPanel plotPanel;
  private GridDefinition gridDefinition;
  private ArrayList<ArrayList<DoublePair>> curves;

  public static final int MAX_NUM_CURVES = 10;

  /**
   * Every curve slot starts undefined; a definition is created the first time its menu item is
   * chosen.
   */
  public CurveCB(MainWindow w) {
    mw = w;
    calledBeforeForCurve = new boolean[MAX_NUM_CURVES];
    curveDefinitions = new CurveDefinition[MAX_NUM_CURVES];
    for (int i=0; i<MAX_NUM_CURVES; i++) {
      calledBeforeForCurve[i] = false;
      curveDefinitions[i] = null;
    }
    curveDefinitionDialog = null;
    curveItems = mw.getMainMenu().getCurveItems();
    // Assumes the menu supplies at least MAX_NUM_CURVES items.
    for (int i=0; i<MAX_NUM_CURVES; i++) curveItems[i].addActionListener(this);
    plotPanel = mw.getPlotPanel();
    gridDefinition = null;
    curves = new ArrayList<ArrayList<DoublePair>>();
  }

  public CurveDefinition [] getCurveDefinitions() {
    return curveDefinitions;
  }

  public CurveDefinitionDialog getCurveDefinitionDialog() {
    return curveDefinitionDialog;
  }

  /**
   * Returns the live list, the same one handed to the plot panel.
   */
  public ArrayList<ArrayList<DoublePair>> getCurvePaths() {
    return curves;
  }

  @Override
  public void actionPerformed(ActionEvent e) {

    // Get the min and max x abscissas for the active grid
    gridDefinition = mw.getMenuCallBack().getGridCallBack().getGridDefinition();
    double xMin = gridDefinition.getXMin();
    double xMax = gridDefinition.getXMax();

    // Determine for which curve the callback was called
    JMenuItem source = (JMenuItem) e.getSource();
    // The constructor adds this listener to the curve items, so a match is expected; i stays -1 if
    // none matches.
    int i = -1;
    for (int j=0; j<MAX_NUM_CURVES; j++) {
      if (curveItems[j] == source) {
        i = j;
        break;
      }
    }

    // Is it the first time the callback has been called for this curve?
    if (!calledBeforeForCurve[i]) {
      curveDefinitions[i] = new CurveDefinition(xMin, xMax);
      calledBeforeForCurve[i] = true;
    }

    // Restore all radio button selections to previous values
    int definedVia = curveDefinitions[i].getDefinedVia();
    int renderWith = curveDefinitions[i].getRenderWith();
    int lineStyle = curveDefinitions[i].getLineStyle();
    int symbol = curveDefinitions[i].getSymbol();
    int curveColor = curveDefinitions[i].getCurveColor();
    int symbolFill = curveDefinitions[i].getSymbolFill();

    // Create the curve definition dialog
    curveDefinitionDialog = new CurveDefinitionDialog(mw, i, curveDefinitions);

    // Get an array of color integers
    int[] colors = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getColorChooserPanel().getColors();

    // Get all of the dialog radio buttons

    JButton [] jba;

    jba = curveDefinitionDialog.getCurveDefinitionPanel1()
        .getCurveDefPanel1().getRadioButtons().getButtons();
    // doClick fires no action on a disabled button, so each button is enabled for the click and
    // left disabled afterwards.
    jba[definedVia].setEnabled(true);
    jba[definedVia].doClick();
    jba[definedVia].setEnabled(false);

    // The render choice is clicked before the line style, symbol and fill groups are tested, so
    // their enabled state can reflect it.
    jba = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getRenderRadioButtons().getButtons();
    jba[renderWith].setEnabled(true);
    jba[renderWith].doClick();
    jba[renderWith].setEnabled(false);

    RadioButtons rb;
    rb = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getLineStyleRadioButtons();
    jba = rb.getButtons();
    // A disabled group keeps its default selection; the stored index is not replayed.
    if (rb.isEnabled()) {
      jba[lineStyle].setEnabled(true);
      jba[lineStyle].doClick();
      jba[lineStyle].setEnabled(false);
    }

    rb = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getSymbolRadioButtons();
    jba = rb.getButtons();
    if (rb.isEnabled()) {
      jba[symbol].setEnabled(true);
      jba[symbol].doClick();
      jba[symbol].setEnabled(false);
    }

    jba = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getColorRadioButtons().getButtons();
    jba[curveColor].setEnabled(true);
    jba[curveColor].doClick();
    jba[curveColor].setEnabled(false);

    rb = curveDefinitionDialog.getCurveDefinitionPanel2()
        .getCurveDefPanel2().getFillRadioButtons();
    jba = rb.getButtons();
    if (rb.isEnabled()) {
      jba[symbolFill].setEnabled(true);
      jba[symbolFill].doClick();
      jba[symbolFill].setEnabled(false);
    }

    CurveDefinition curveDefinition = curveDefinitionDialog
        .getCurveDefinition();

    // No curve definition was returned
    if (curveDefinition == null) {
      // Repaint even when no definition came back; stored definitions and curves stay as they
      // were.
      Dimension d = plotPanel.getPreferredSize();
      plotPanel.repaint(0L, 0, 0, d.width, d.height);
      return;
    }

    // Store the curve definition
    curveDefinitions[i] = curveDefinition;

    // Construct the curve
    ArrayList<DoublePair> curvePath = makeCurve(curveDefinition);
    // Each builder has already shown its own warning before returning null.
    if (curvePath == null) {
      Dimension d = plotPanel.getPreferredSize();
      plotPanel.repaint(0L, 0, 0, d.width, d.height);
      return;
    }

    // Remember the curve colors
    plotPanel.setColors(colors);

    // Make the curve definitions available to the plot panel
    plotPanel.setCurveDefinitions(curveDefinitions);

    // Store the curve
    if (i > (curves.size() - 1)) {
		curves.add(curvePath);
	} else {
		curves.set(i, curvePath);
	}

    // Make the array of curve paths available to the plot panel
    plotPanel.setCurves(curves);

    // Enable the next menu item if necessary
    if (i < (MAX_NUM_CURVES-1)) {
        curveItems[i + 1].setEnabled(true);
    }

    // Force the plot panel to paint itself (and its curves)
    Dimension d = plotPanel.getPreferredSize();
    // A zero delay asks for the repaint as soon as possible over the whole preferred-size area.
    plotPanel.repaint(0L, 0, 0, d.width, d.height);
  }

  /**
   * definedVia values outside 0 to 4 build nothing and return null, which the caller treats like a
   * failed build with no message.
   */
  private ArrayList<DoublePair> makeCurve(CurveDefinition curveDefinition) {
    ArrayList<DoublePair> curve = null;
    int definedVia = curveDefinition.getDefinedVia();
    // 0: y(x), 1: r(q), 2: (x(t),y(t)), 3: points, 4: file
    if (definedVia == 0) {
      curve = rectangularEquation(curveDefinition);
    } else if (definedVia == 1) {
      curve = polarEquation(curveDefinition);
    } else if (definedVia == 2) {
      curve = parametricEquations(curveDefinition);
    } else if (definedVia == 3) {
      curve = points(curveDefinition);
    } else if (definedVia == 4) {
      curve = file(curveDefinition);
    }
    return curve;
  }

  private ArrayList<DoublePair> rectangularEquation(CurveDefinition cd) {
    double x, y;
    FunctionString fs = null;
    String nl = System.lineSeparator();
    String function = cd.getRectangularFunction();
    // Construct a function string element from the string
    try {
      fs = new FunctionString(function);
    } catch (ParseException e) {
      // fs is useless if a fatal exception occurs here
      if (e.isFatal()) {
        error("Trouble parsing y(x):" + nl + e.getMessage());
        return null;
	  }
    }
    ArrayList<DoublePair> curve = new ArrayList<DoublePair>();
    int numPoints = cd.getNumPoints();

    // numPoints must be greater than 1
    if (numPoints == 1) {
      error("The y(x) curve must have more than one point.");
      return null;
    }

    // Evenly spaced abscissas from xMin to xMax
    double x1 = cd.getXMin();
    double x2 = cd.getXMax();
    // Example: xMin 0, xMax 10 and 5 points give deltaX 2.5 and abscissas 0, 2.5, 5, 7.5, 10; both
    // ends are included.
    double deltaX = (x2 - x1) / (numPoints - 1);
    // A non-fatal evaluation error drops that point, so the curve can hold fewer than numPoints
    // points, or none.
    for (int i = 0; i < numPoints; i++) {
      x = x1 + i * deltaX;
      y = 0.0;
      try {
        y = fs.evaluateFunctionString(x);
      } catch (ParseException e) {
        if (e.isFatal()) {
          error("Trouble evaluating y(x):" + nl + e.getMessage());
          return null;
        } else {
          // ignore this point
          continue;
        }
      }
      curve.add(new DoublePair(x, y));
    }
    return curve;
  }

  private ArrayList<DoublePair> polarEquation(CurveDefinition cd) {
    double x, y, r, q;
    r = q = 0.0;
    FunctionString fs = null;
    String nl = System.lineSeparator();
    String function = cd.getPolarFunction();
    // Construct a function string element from the string
    try {
      fs = new FunctionString(function);
    } catch (ParseException e) {
      // fs is useless if a fatal exception occurs here
      if (e.isFatal()) {
        error("Trouble parsing r(q):" + nl + e.getMessage());
        return null;
	  }
    }
    ArrayList<DoublePair> curve = new ArrayList<DoublePair>();
    int numPoints = cd.getNumPoints();

    // numPoints must be greater than 1
    if (numPoints == 1) {
      error("The r(q) curve must have more than one point.");
      return null;
    }

    // Evaluate qMin and qMax; qMin < qMax must hold
    q = 0.0;
    // Bounds go through parseFunctionString, which evaluates at 0.0, so any variable in them reads
    // as zero.
    Double dObj = parseFunctionString(cd.getQMin());
    if (dObj == null) {
      return null;
    } else {
      q = dObj.doubleValue();
    }
    double q1 = q;
    q = 0.0;
    dObj = parseFunctionString(cd.getQMax());
    if (dObj == null) {
      return null;
    } else {
      q = dObj.doubleValue();
    }
    double q2 = q;
    if (!(q1 < q2)) {
      error("qMin < qMax must hold.");
      return null;
    }
    // Example: qMin 0, qMax 3 and 4 points give angles 0, 1, 2, 3.
    double deltaQ = (q2 - q1) / (numPoints - 1);
    for (int i = 0; i < numPoints; i++) {
      q = q1 + i * deltaQ;
      r = 0.0;
      try {
        r = fs.evaluateFunctionString(q);
      } catch (ParseException e) {
        if (e.isFatal()) {
          error("Trouble evaluating r(q):" + nl + e.getMessage());
          return null;
        } else {
          // ignore this point
          continue;
        }
      }
      // Math.cos and Math.sin take q in radians; r 2 at q 0 gives (2, 0), and a negative r plots
      // on the opposite side of the origin.
      x = r * Math.cos(q);
      y = r * Math.sin(q);
      curve.add(new DoublePair(x, y));
    }
    return curve;
  }

  private ArrayList<DoublePair> parametricEquations(CurveDefinition cd) {
    double x, y, t;
    x = y = t = 0.0;
    FunctionString fsx = null;
    FunctionString fsy = null;
    String nl = System.lineSeparator();
    String function;

    // construct the x(t) function string
    function = cd.getParametricXFunction();
    try {
      fsx = new FunctionString(function);
    } catch (ParseException e) {
      // fsx is useless if a fatal exception occurs here
      if (e.isFatal()) {
        error("Trouble parsing x(t):" + nl + e.getMessage());
        return null;
	  }
    }

    // construct the y(t) function string
    function = cd.getParametricYFunction();
    try {
      fsy = new FunctionString(function);
    } catch (ParseException e) {
      // fsy is useless if a fatal exception occurs here
      if (e.isFatal()) {
        error("Trouble parsing y(t):" + nl + e.getMessage());
        return null;
	  }
    }

    ArrayList<DoublePair> curve = new ArrayList<DoublePair>();
    int numPoints = cd.getNumPoints();
    if (numPoints == 1) {
      error("The (x(t),y(t)) curve must have more than one point.");
      return null;
    }
    t = 0.0;
    Double dObj = parseFunctionString(cd.getTMin());
    if (dObj == null) {
      return null;
    } else {
      t = dObj.doubleValue();
    }
    double t1 = t;
    t = 0.0;
    dObj = parseFunctionString(cd.getTMax());
    if (dObj == null) {
      return null;
    } else {
      t = dObj.doubleValue();
    }
    double t2 = t;
    if (!(t1 < t2)) {
      error("tMin < tMax must hold.");
      return null;
    }
    // Same spacing as the polar case; a point is dropped if either x(t) or y(t) fails non-fatally.
    double deltaT = (t2 - t1) / (numPoints - 1);
    for (int i = 0; i < numPoints; i++) {
      t = t1 + i * deltaT;
      x = y = 0.0;
      try {
        x = fsx.evaluateFunctionString(t);
        y = 0.0;
      } catch (ParseException e) {
        if (e.isFatal()) {
          error("Trouble evaluating x(t):" + nl + e.getMessage());
          return null;
        } else {
          // ignore this point
          continue;
        }
      }
      try {
        y = fsy.evaluateFunctionString(t);
      } catch (ParseException e) {
        if (e.isFatal()) {
          error("Trouble evaluating y(t):" + nl + e.getMessage());
          return null;
        } else {
          // ignore this point
          continue;
        }
      }
      curve.add(new DoublePair(x, y));
    }
    return curve;
  }

  private ArrayList<DoublePair> points(CurveDefinition cd) {
    StringBuffer sb = null;
    String tempS;
    char tempC;
    double x, y;
    boolean assembleString = false;
    // Whitespace is removed first, so "( 1, 2 ) (3,4)" reads as "(1,2)(3,4)".
    String s = cd.getPointsString();

    sb = new StringBuffer();
    int L = s.length();
    for (int i = 0; i < L; i++) {
      tempC = s.charAt(i);
      if (Character.isWhitespace(tempC)) {
        continue;
      }
      sb.append(tempC);
    }
    tempS = sb.toString();
    L = tempS.length();
    // Make sure that tempS is not an empty string
    if (L == 0) {
      error("The points definition string is empty.");
      return null;
    }
    ArrayList<DoublePair> curve = new ArrayList<DoublePair>();
    // Pairs must follow each other directly; any character outside parentheses other than "(",
    // such as a comma between pairs, is rejected.
    for (int i = 0; i < L; i++) {
      tempC = tempS.charAt(i);
      if (assembleString) {
        if (tempC == ')') {
          assembleString = false;
          String pair = sb.toString();
          // Exactly one comma is expected; "1,2,3" gives three parts and is rejected.
          String [] sa = pair.split(",");
          if (sa.length != 2) {
            error("Trouble parsing \"" + pair + "\".");
            return null;
          }
          x = y = 0.0;
          try {
            x = Double.parseDouble(sa[0]);
          } catch (NumberFormatException nfe) {
            error("Cannot convert \"" + sa[0]+ "\" into a valid double.");
            return null;
          }
          try {
            y = Double.parseDouble(sa[1]);
          } catch (NumberFormatException nfe) {
            error("Cannot convert \"" + sa[1] + "\" into a valid double.");
            return null;
          }
          curve.add(new DoublePair(x, y));
        } else {
          // A "(" inside a pair is kept as text and makes that pair fail to parse.
          sb.append(tempC);
        }
      } else if (tempC == '(') {
        assembleString = true;
        sb = new StringBuffer();
      } else {
        error("Missing \"(\" in the points definition string.");
        return null;
      }
    }
    // An unterminated last pair rejects the whole string, even if earlier pairs were fine.
    if (assembleString) {
      error("Missing \")\" in the points definition string.");
      return null;
    }
    return curve;
  }

  private ArrayList<DoublePair> file(CurveDefinition cd) {

    ArrayList<DoublePair> curve;

    // Get the file's name
    String fileName = cd.getFileName();

    // Attempt to connect a buffered reader to the file
    File file = new File(fileName);
    BufferedReader br = null;
    String line;
    try {
      // FileReader decodes with the platform's default charset.
      br = new BufferedReader(new FileReader(file));
    } catch (FileNotFoundException fnfe) {
      error("File \"" + fileName + "\" not found.");
      return null;
    }

    // Read the lines of the file into an array list
    ArrayList<String> lines = new ArrayList<String>();
    line = null;
    while (true) {
      try {
        // On a read error the reader is closed and nothing partial is returned.
        line = br.readLine();
      } catch (IOException ioe) {
        error("Trouble reading from file \"" + fileName + "\".");
        try {
          br.close();
        } catch (IOException ioe2) {
          // ignore
        }
        return null;
      }
      if (line == null) break;
      lines.add(line);
    }

    // Close the buffered reader
    try {
      br.close();
    } catch (IOException ioe2) {
      // ignore
    }

    // Get the number of data points
    int n = lines.size();
    // An empty file is rejected here; a file of only blank lines fails below with a token count
    // error at line 1.
    if (n == 0) {
      error("File \"" + fileName + "\" is empty.");
      return null;
    }

    // Parse each line into an x abscissa and y ordinate
    double x, y;
    x = y = 0.0;
    curve = new ArrayList<DoublePair>();
    for (int i=0; i<n; i++) {
        line = lines.get(i);
      // Split the line into a string array
      String [] temp = line.split(" ");
      // For each string in the array that is not an empty string,
      // attempt to decode it as a double value - these values must
      // be separated by one or more spaces - if the leading space or
      // any of the spaces are tabs in the file then this will fail...
      int L = temp.length;
      int tokenCounter = 0;
      for (int j=0; j<L; j++) {
        if (temp[j].equals("")) continue;
        tokenCounter++;
      }
      if (tokenCounter != 2) {
        // Line numbers in messages start at 1.
        error("Wrong number of tokens at line " + Integer.toString(i+1) +
            " of file \"" + fileName + "\".");
        return null;
      }
      // The count check above guarantees exactly two non-empty parts, so sa is filled completely.
      String [] sa = new String[2];
      int counter = 0;
      for (int j=0; j<L; j++) {
        if (temp[j].equals("")) continue;
        sa[counter++] = temp[j];
      }
      try {
        x = Double.parseDouble(sa[0]);
      } catch (NumberFormatException nfe) {
        error("Cannot convert \"" + sa[0] + "\" in file \"" + fileName +
            "\" to a valid double.");
        return null;
      }
      try {
        y = Double.parseDouble(sa[1]);
      } catch (NumberFormatException nfe) {
        error("Cannot convert \"" + sa[1] + "\" in file \"" + fileName +
            "\" to a valid double.");
        return null;
      }
      curve.add(new DoublePair(x, y));
    }
    return curve;
  }

  /**
   * Builds and evaluates an expression; any parse error, fatal or not, shows a warning and returns
   * null, so callers just return.
   */
  private Double parseFunctionString(String function) {
    FunctionString fs = null;
    String nl = System.lineSeparator();
    double d = 0.0;
    try {
      fs = new FunctionString(function);
    } catch (ParseException e) {
      error("Trouble parsing \"" + function + "\"." + nl + e.getMessage());
      return null;
	}
    try {
      // The variable is set to 0.0, so the result is the expression's value at zero.
      d = fs.evaluateFunctionString(0.0);
    } catch (ParseException e) {
      error("Trouble parsing \"" + function + "\"." + nl + e.getMessage());
      return null;
	}
    return d;
  }

  /**
   * showMessageDialog blocks until the user closes the warning.
   */
  private void error(String message) {
    JOptionPane.showMessageDialog(mw, message, "Curve Render Error",
        JOptionPane.WARNING_MESSAGE);
  }

}
