/**
 * Supplies the help text for the grid, curve and save topics, each as an array of lines. Each call
 * builds a new array from a literal, so a caller may change the array it gets without affecting
 * later calls. HelpTextArea joins the lines with the platform line separator and sizes itself from
 * the line count and the longest line, so adding, removing or lengthening a string here changes
 * the size of the help window. The leading space on each line works as a left margin, and the
 * single-space entries produce blank lines.
 */
public class Help
{
    /**
     * Used for help index 0 by HelpCB, HelpDialog and HelpTextArea; it describes, for each axis,
     * the same five settings the grid dialog edits.
     */
    public static String[] getGridHelp()
    {
        // The first and last entries are blank, so the text area starts and ends with an empty
        // line.
        String [] a = { " ", " x-axis", " ------",
                     "  xMin  == the minimum value of the x-coordinate of the plot grid",
                     "  xMax  == the maximum value of the x-coordinate of the plot grid",
                     "  xStep == starting from xMin, at each x-increment xStep, put a",
                     "           numeric x-axis label",
                     "  xTick == starting from xMin, at each x-increment xTick, draw a",
                     "           vertical grid line",
                     " xLabel == the title for the x-axis",
                     " ", " y-axis", " ------",
                     " yMin, yMax, yStep, yTick, yLabel",
                     "        == the same meanings as for the x-axis",
                     " " };

        return a;
    }

    /**
     * Used for help index 1. Like the save text, it is shown in a viewport of 25 lines, so its
     * later lines are reached by scrolling.
     */
    public static String[] getCurveHelp()
    {
        // The columns of function names line up only because HelpTextArea uses a monospaced font,
        // so keep the padding spaces when adding names.
        String [] a = {
        " ",
        " Define Curve Via:",
        " =================",
        " You may define up to 10 curves for the plot.",
        " ",
        " General Considerations for Options A, B and C.",
        " ----------------------------------------------",
        " If you need to use scientific notation in your function, use E,",
        " e.g., 1.24E+8 (since e is assumed to be Euler's constant). Also, see",
        " \"Supported Functions\" below for a list of functions which may be",
        " used. Additionally, enter the number of (equally spaced) points with",
        " which to plot the function. Finally, note that multiplication needs",
        " to be indicated explicitly, i.e., enter \"4*x\" (and not \"4x\").",
        " ",
        " A) Rectangular Equation",
        " ",
        "    Enter the equation to graph in the y(x) field, and enter the",
        "    domain for the function, as either integer or floating point",
        "    numbers, in the xMin and xMax fields. Using these fields,",
        "    piecewise-defined functions may be entered. Also, the xMin and",
        "    xMax fields may be used to avoid any singularities, such as",
        "    vertical asymptotes, which may be present in the function.",
        " ",
        " B) Polar Equation",
        " ",
        "    Enter the equation to graph in the r(q) field (q is the angle),",
        "    and enter the domain for q in the qMin and qMax fields. The qMin",
        "    and qMax fields may contain expressions involving pi and e.",
        " ",
        " C) Parametric Equations",
        " ",
        "    Enter the two parametric functions in the x(t) and y(t) fields,",
        "    and enter the domain for t in the tMin and tMax fields. Once",
        "    again, the tMin and tMax fields may contain expressions involving",
        "    pi and e.",
        " ",
        "    Supported Functions",
        "    -------------------",
        "    e               pi",
        " ",
        "    +               -               *",
        "    /               ^",
        " ",
        "    abs(            fPart(          iPart(",
        "    sign(           sqrt(",
        "    sin_deg(        cos_deg(        tan_deg(",
        "    sin_rad(        cos_rad(        tan_rad(",
        "    sin_inv_deg(    cos_inv_deg(    tan_inv_deg(",
        "    sin_inv_rad(    cos_inv_rad(    tan_inv_rad(",
        "    ln(             log(",
        "    sinh(           cosh(           tanh(",
        " ",
        " D) Points",
        " ",
        "    Just enter a list of points (x,y) in the Points field to define",
        "    the curve.",
        " ",
        " E) File",
        " ",
        "    Enter a file name from which to read in a list of points. The",
        "    file should contain two columns, with each line defining an (x,y)",
        "    point. The numbers in the file should be space-delimited, and the",
        "    last line of the file must contain a line-feed. For example, the",
        "    file below defines four points.",
        " ",
        "    -10.0 -7.8",
        "     -7.2 -3.1",
        "      4.5 -2.3",
        "     11.7  5.0",
        " ",
        " The remaining options F through Y (on panel 2) are self-explanitory.",
        " " };

        return a;
    }

    /**
     * Used for help index 2; it explains that plots are saved as SVG and how to convert that file
     * to EMF for use in documents.
     */
    public static String[] getSaveHelp()
    {
        String [] a = {
        " ",
        " The program saves the plot in \".svg\" format, i.e., in Scalable",
        " Vector Graphics (or SVG) format. This format produces high quality",
        " print-outs, as the plot can be enlarged or reduced without loss of",
        " clarity, and the plot will always print to the resolution to which",
        " the printer is capable.",
        " ",
        " Most browsers, such as \"Chrome,\" support the SVG format. So, to",
        " print the plot, you may just put the output .svg file into your",
        " browser, and then, print it from there.",
        " ",
        " Importing Your Plot into Microsoft Word",
        " ---------------------------------------",
        " Currently, there are two options for importing your plot into a",
        " Microsoft Word document:",
        " ",
        " 1) If you have a subscription to \"Office 365,\" you may download and",
        "    install a patch which adds SVG support to Word. You can then",
        "    just import the plot into Word in the same fashion as you would",
        "    import any other image.",
        " ",
        " 2) Convert the SVG file to \".emf\" format, i.e., to Windows",
        "    Enhanced Meta-File (or EMF) format, which format is also vector",
        "    based. The free program \"Inkscape,\" which you may download and",
        "    install, does a good job with the conversion. To convert the SVG",
        "    file ...",
        " ",
        "     i) use \"File Open\" in Inkscape to read in the SVG file, and",
        "        then",
        "    ii) use \"File Save As\" to save the file in EMF format",
        "        (you should un-check the boxes dealing with font conversion",
        "        in the Inkscape \"EMF Output\" dialog window).",
        " ",
        "    You can then import the EMF file into Word in the same fashion",
        "    that you can import any other image.",
        " " };

        return a;
    }
}
