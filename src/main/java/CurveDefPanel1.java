/*
 * Builds a Swing panel for choosing how one curve is defined, among five modes selected by buttons
 * A to E, and for editing the text fields each mode uses. The constructor reads the stored
 * definition at cd[curveN] and fills every field from it. It disables the button for the stored
 * mode and the fields that mode does not use. It then calls initPanel, which places the
 * already-created components on a GridBagLayout, so the fields must exist before that call.
 * Clicking a button afterwards runs actionPerformed, which enables only that mode's fields, and
 * callers read the input through getters that return the live field objects.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//=============================================================================

////                         CURVE DEFINITION PANEL 1                        ////

//=============================================================================

public class CurveDefPanel1 extends JPanel implements ActionListener {

    // Panel 1 components.
    private RadioButtons rb;
    /**
     * Thirteen inputs shared by the constructor, actionPerformed and the getters. Which are
     * enabled depends on the mode: 0 uses numPointsF, xMinF, xMaxF and rectangularEquationF; 1
     * uses numPointsF, qMinF, qMaxF and polarEquationF; 2 uses numPointsF, tMinF, tMaxF,
     * xParametricF and yParametricF; 3 uses only pointListF; 4 uses only fileNameF.
     */
    private JTextField numPointsF, xMinF, xMaxF, rectangularEquationF, qMinF,
                        qMaxF, polarEquationF, tMinF, tMaxF, xParametricF,
                        yParametricF, pointListF, fileNameF;
    /**
     * The five mode buttons. A button's index in this array is the mode number compared with
     * getDefinedVia() in the constructor and derived from a click in actionPerformed, so
     * reordering the array changes which mode each button stands for.
     */
    private JButton[] jba;

    //=============================================================================

    public CurveDefPanel1(int curveN, CurveDefinition[] cd) {

        // Create the components.
        final JButton aButton = new JButton("A");
        // Each button gets a keyboard mnemonic on its own letter, so a mode can be chosen from the
        // keyboard as well as by clicking.
        aButton.setMnemonic('A');

        final JButton bButton = new JButton("B");
        bButton.setMnemonic('B');

        final JButton cButton = new JButton("C");
        cButton.setMnemonic('C');

        final JButton dButton = new JButton("D");
        dButton.setMnemonic('D');

        final JButton eButton = new JButton("E");
        eButton.setMnemonic('E');
        // Index order A..E = 0..4 fixes the mode numbers used by both the constructor's branches
        // on definedVia and actionPerformed's lookup.
        jba = new JButton[5];
        jba[0] = aButton;
        jba[1] = bButton;
        jba[2] = cButton;
        jba[3] = dButton;
        jba[4] = eButton;
        // RadioButtons is built from this same array of five buttons that the panel enables,
        // disables and lays out.
        rb = new RadioButtons(jba);
        // The panel listens to every button itself; actionPerformed relies on this to learn which
        // button was pressed.
        for (int i = 0; i < 5; i++) {
            jba[i].addActionListener(this);
        }
        // A fixed-width font for all thirteen fields. initPanel uses its own SansSerif fonts only
        // for labels and does not change these.
        final Font textFont = new Font("Monospaced", Font.PLAIN, 12);
            // Only the count and the two x limits are right-aligned; the other ten fields are
            // left-aligned. The constructor argument is the column count that sets preferred
            // width: 10 for short values, and 80 for the equations, the point list and the file
            // name.
            numPointsF = new JTextField(10);
                numPointsF.setFont(textFont);
                numPointsF.setHorizontalAlignment(JTextField.RIGHT);
            xMinF = new JTextField(10);
                xMinF.setFont(textFont);
                xMinF.setHorizontalAlignment(JTextField.RIGHT);
            xMaxF = new JTextField(10);
                xMaxF.setFont(textFont);
                xMaxF.setHorizontalAlignment(JTextField.RIGHT);
            rectangularEquationF = new JTextField(80);
                rectangularEquationF.setFont(textFont);
                rectangularEquationF.setHorizontalAlignment(JTextField.LEFT);
            // Unlike xMinF and xMaxF, the q and t limits are left-aligned, and below they are
            // filled from String getters rather than from numbers.
            qMinF = new JTextField(10);
                qMinF.setFont(textFont);
                qMinF.setHorizontalAlignment(JTextField.LEFT);
            qMaxF = new JTextField(10);
                qMaxF.setFont(textFont);
                qMaxF.setHorizontalAlignment(JTextField.LEFT);
            polarEquationF = new JTextField(80);
                polarEquationF.setFont(textFont);
                polarEquationF.setHorizontalAlignment(JTextField.LEFT);
            tMinF = new JTextField(10);
                tMinF.setFont(textFont);
                tMinF.setHorizontalAlignment(JTextField.LEFT);
            tMaxF = new JTextField(10);
                tMaxF.setFont(textFont);
                tMaxF.setHorizontalAlignment(JTextField.LEFT);
            xParametricF = new JTextField(80);
                xParametricF.setFont(textFont);
                xParametricF.setHorizontalAlignment(JTextField.LEFT);
            yParametricF = new JTextField(80);
                yParametricF.setFont(textFont);
                yParametricF.setHorizontalAlignment(JTextField.LEFT);
            pointListF = new JTextField(80);
                pointListF.setFont(textFont);
                pointListF.setHorizontalAlignment(JTextField.LEFT);
            fileNameF = new JTextField(80);
                fileNameF.setFont(textFont);
                fileNameF.setHorizontalAlignment(JTextField.LEFT);

        // Set up the fields according to the definition.
        final CurveDefinition definition = cd[curveN];
        // curveN must be a valid index into cd and its entry must be non-null, or construction
        // fails with an exception before any layout is done. A definedVia outside 0..4 matches no
        // branch below, leaving all buttons and fields enabled.
        final int definedVia = definition.getDefinedVia();
        // All buttons start enabled so that only the stored mode's button ends up disabled by the
        // branch that follows.
        for (int i = 0; i < 5; i++) {jba[i].setEnabled(true);}

        // Mode 0 (button A) disables its own button and the nine fields of the other modes,
        // leaving numPointsF, xMinF, xMaxF and rectangularEquationF editable. Text fields are
        // enabled when created, so the constructor only needs to disable; actionPerformed must set
        // both states.
        if (definedVia == 0) {
            jba[0].setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 1) {
            // Mode 1 follows the same pattern as mode 0, but with the polar inputs left enabled
            // and the rectangular x range disabled.
            jba[1].setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 2) {
            // Mode 2 leaves five fields enabled, the most of any mode: the t range, both
            // parametric equations and the point count.
            jba[2].setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 3) {
            // Modes 3 and 4 also disable numPointsF, so only the point list here, or the file name
            // in mode 4, stays editable. The count field is enabled only in the three equation
            // modes.
            jba[3].setEnabled(false);
            numPointsF.setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 4) {
            jba[4].setEnabled(false);
            numPointsF.setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
        }
        // Every field is filled from the definition whatever the mode. Disabled fields therefore
        // still show their stored values, and a later button click that enables them reveals those
        // values unchanged.
        numPointsF.setText(Integer.toString(definition.getNumPoints()));
        // xMin and xMax come from doubles through Double.toString, so a stored 2 shows as "2.0".
        // numPoints uses Integer.toString, so 100 shows as "100".
        xMinF.setText(Double.toString(definition.getXMin()));
        xMaxF.setText(Double.toString(definition.getXMax()));
        rectangularEquationF.setText(definition.getRectangularFunction());
        // The q and t limits are held as strings and shown exactly as held, with no numeric
        // formatting.
        qMinF.setText(definition.getQMin());
        qMaxF.setText(definition.getQMax());
        polarEquationF.setText(definition.getPolarFunction());
        tMinF.setText(definition.getTMin());
        tMaxF.setText(definition.getTMax());
        xParametricF.setText(definition.getParametricXFunction());
        yParametricF.setText(definition.getParametricYFunction());
        pointListF.setText(definition.getPointsString());
        fileNameF.setText(definition.getFileName());

        // Initialize the layout.
        initPanel(curveN, jba);
    }

    //=============================================================================

    @Override
    public void actionPerformed(ActionEvent e) {

        // Set up the fields according to the selected button.
        final JButton selectedButton = (JButton) e.getSource();
        // -1 marks a source that is none of the five buttons; it matches no branch, so the fields
        // keep their current states.
        int definedVia = -1;
        // Compares by reference to find which array slot holds the clicked button, and that slot
        // number is the mode. The cast above assumes the source is a JButton, which holds for the
        // five buttons this panel listens to.
        for (int i = 0; i < 5; i++) if (selectedButton == jba[i]) {
            definedVia = i;
            break;
        }

        // Each branch sets all thirteen fields explicitly, true or false, because the previous
        // selection may have disabled fields this mode needs. For example, after clicking D only
        // pointListF is enabled; clicking A must then re-enable numPointsF, xMinF, xMaxF and
        // rectangularEquationF and disable pointListF. Button enabled states are not changed here.
        if (definedVia == 0) {
            numPointsF.setEnabled(true);
            xMinF.setEnabled(true);
            xMaxF.setEnabled(true);
            rectangularEquationF.setEnabled(true);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 1) {
            numPointsF.setEnabled(true);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(true);
            qMaxF.setEnabled(true);
            polarEquationF.setEnabled(true);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 2) {
            numPointsF.setEnabled(true);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(true);
            tMaxF.setEnabled(true);
            xParametricF.setEnabled(true);
            yParametricF.setEnabled(true);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 3) {
            // Mode 3 enables only pointListF, matching the constructor's setup for mode 3.
            numPointsF.setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(true);
            fileNameF.setEnabled(false);
        }
        else if (definedVia == 4) {
            // Mode 4 enables only fileNameF.
            numPointsF.setEnabled(false);
            xMinF.setEnabled(false);
            xMaxF.setEnabled(false);
            rectangularEquationF.setEnabled(false);
            qMinF.setEnabled(false);
            qMaxF.setEnabled(false);
            polarEquationF.setEnabled(false);
            tMinF.setEnabled(false);
            tMaxF.setEnabled(false);
            xParametricF.setEnabled(false);
            yParametricF.setEnabled(false);
            pointListF.setEnabled(false);
            fileNameF.setEnabled(true);
        }
    }

    //=============================================================================

    public RadioButtons getRadioButtons()                  {return rb;}
    /**
     * The getters hand out the field objects themselves, not their text. A caller reads whatever
     * the user has typed when it calls getText, and enabled state is not consulted, so disabled
     * fields are readable too.
     */
    public JTextField getNumPointsField()                  {return numPointsF;}
    public JTextField getXMinField()                       {return xMinF;}
    public JTextField getXMaxField()                       {return xMaxF;}
    public JTextField getRectangularEquationField()        {return rectangularEquationF;}
    public JTextField getQMinField()                       {return qMinF;}
    public JTextField getQMaxField()                       {return qMaxF;}
    public JTextField getPolarEquationField()              {return polarEquationF;}
    public JTextField getTMinField()                       {return tMinF;}
    public JTextField getTMaxField()                       {return tMaxF;}
    public JTextField getXParametricField()                {return xParametricF;}
    public JTextField getYParametricField()                {return yParametricF;}
    public JTextField getPointListField()                  {return pointListF;}
    public JTextField getFileNameField()                   {return fileNameF;}

    //=============================================================================

    private void initPanel(int curveN, JButton[] jb) {

        // Create the fonts and colors.
        final Font titleFont = new Font("SansSerif", Font.PLAIN, 14);
            // Color(int) takes the red value from bits 16 to 23, green from bits 8 to 15 and blue
            // from bits 0 to 7. 0x7700 sets only green, to 0x77. In labelColor,
            // 0x77 sets only blue, and 0 gives black.
            final Color titleColor = new Color(0x7700);
        // All three fonts are SansSerif plain 14, so only color separates the groups.
        // labelFont/labelColor serve section names and limit labels. textFont/textColor serve
        // "Plot curve with", "points." and the four equation prefixes.
        final Font labelFont = new Font("SansSerif", Font.PLAIN, 14);
            final Color labelColor = new Color(0x77);
        final Font textFont = new Font("SansSerif", Font.PLAIN, 14);
            final Color textColor = new Color(0);

        // Create the components.
        final JLabel titleLabel = new JLabel("Define Curve " + Integer.toString(curveN)
                                           + " Via:");
             // The title shows curveN as given; for example, curveN 2 gives "Define Curve 2 Via:".
             titleLabel.setFont(titleFont); titleLabel.setForeground(titleColor);
        final JLabel rectangularLabel = new JLabel("Rectangular Equation");
             rectangularLabel.setFont(labelFont);
             rectangularLabel.setForeground(labelColor);
        final JLabel polarLabel = new JLabel("Polar Equation");
             polarLabel.setFont(labelFont);
             polarLabel.setForeground(labelColor);
        final JLabel parametricLabel = new JLabel("Parametric Equations");
             parametricLabel.setFont(labelFont);
             parametricLabel.setForeground(labelColor);
        final JLabel pointsLabel = new JLabel("Points");
             pointsLabel.setFont(labelFont);
             pointsLabel.setForeground(labelColor);
        final JLabel fileLabel = new JLabel("File");
             fileLabel.setFont(labelFont);
             fileLabel.setForeground(labelColor);
        // aL holds the five section names in button order, so the loop below puts label i in the
        // same row as button i.
        final JLabel[] aL = new JLabel[5];
            aL[0] = rectangularLabel; aL[1] = polarLabel;
            aL[2] = parametricLabel; aL[3] = pointsLabel;
            aL[4] = fileLabel;
        final JLabel plotWithLabel = new JLabel("Plot curve with");
            plotWithLabel.setFont(textFont);
            plotWithLabel.setForeground(textColor);
        final JLabel pointsLabel1 = new JLabel("points.");
            pointsLabel1.setFont(textFont);
            pointsLabel1.setForeground(textColor);
        final JLabel yxEqualsLabel = new JLabel("y(x)=");
            yxEqualsLabel.setFont(textFont);
            yxEqualsLabel.setForeground(textColor);
        final JLabel qMinLabel = new JLabel("qMin:");
            qMinLabel.setFont(labelFont);
            qMinLabel.setForeground(labelColor);
        final JLabel qMaxLabel = new JLabel("qMax:");
            qMaxLabel.setFont(labelFont);
            qMaxLabel.setForeground(labelColor);
        final JLabel rqEqualsLabel = new JLabel("r(q)=");
            rqEqualsLabel.setFont(textFont);
            rqEqualsLabel.setForeground(textColor);
        final JLabel tMinLabel = new JLabel("tMin:");
            tMinLabel.setFont(labelFont);
            tMinLabel.setForeground(labelColor);
        final JLabel tMaxLabel = new JLabel("tMax:");
            tMaxLabel.setFont(labelFont);
            tMaxLabel.setForeground(labelColor);
        final JLabel xtLabel = new JLabel("x(t)=");
            xtLabel.setFont(textFont);
            xtLabel.setForeground(textColor);
        final JLabel ytLabel = new JLabel("y(t)=");
            ytLabel.setFont(textFont);
            ytLabel.setForeground(textColor);
        final JLabel pointsLabel2 = new JLabel("Points:");
            pointsLabel2.setFont(labelFont);
            pointsLabel2.setForeground(labelColor);
        final JLabel fileNameLabel = new JLabel("File Name:");
            fileNameLabel.setFont(labelFont);
            fileNameLabel.setForeground(labelColor);
        final JLabel xMinLabel = new JLabel("xMin:");
            xMinLabel.setFont(labelFont);
            xMinLabel.setForeground(labelColor);
        final JLabel xMaxLabel = new JLabel("xMax:");
            xMaxLabel.setFont(labelFont);
            xMaxLabel.setForeground(labelColor);
        // aaL and aF are parallel: entry i of each shares row aty[i], with the prefix label on the
        // left and its field on the right. Entry 5, the file name, later gets the extra vertical
        // weight.
        final JLabel[] aaL = new JLabel[6];
            aaL[0] = yxEqualsLabel; aaL[1] = rqEqualsLabel;
            aaL[2] = xtLabel; aaL[3] = ytLabel;
            aaL[4] = pointsLabel2;
            aaL[5] = fileNameLabel;
        final JTextField[] aF = new JTextField[6];
            aF[0] = rectangularEquationF; aF[1] = polarEquationF;
            aF[2] = xParametricF; aF[3] = yParametricF;
            aF[4] = pointListF;
            aF[5] = fileNameF;
        // Rows for the six prefix/field pairs. Rows 6, 8 and 10 are filled by the x, q and t limit
        // rows. Rows 6 to 14 therefore run: x limits, y(x), q limits, r(q), t limits, x(t), y(t),
        // points, file name.
        final int[] aty = {7,9,11,12,13,14};

        // Set up the layout.
        final GridBagLayout gridbag = new GridBagLayout();
        // One GridBagLayout serves the whole panel. Each component gets its constraints just
        // before it is added, on a grid of seven columns (0 to 6) and fifteen rows (0 to 14).
        setLayout(gridbag);
        int fill;
        double weightx, weighty;
        int anchor;
        int gridwidth, gridheight, gridx, gridy;
        int ipadx, ipady;
        // Every constraint built below shares an internal padding of 2 and a 2-pixel margin on all
        // four sides.
        ipadx = 2; ipady = 2;
        final Insets insets = new Insets(2,2,2,2);

        // fill stays NONE for every component, so each keeps its preferred size, such as 10 or 80
        // columns for the fields. The anchor decides where a component sits when its cell is
        // larger.
        fill = GridBagConstraints.NONE;
        // Title:
        gridx = 0; gridy = 0; gridwidth = 7; gridheight = 1;
            // Only the title row and the file-name row have a nonzero weighty, 0.5 each, so extra
            // height is split evenly between top and bottom. With the title anchored SOUTHWEST and
            // the last row anchored NORTH, the rows between stay together as a block.
            weightx = 1.0; weighty = 0.5;
            anchor = GridBagConstraints.SOUTHWEST;
            final GridBagConstraints titleLabelC = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(titleLabel, titleLabelC);
            this.add(titleLabel);
        // Buttons:
        gridx = 0; gridwidth = gridheight = 1; weightx = weighty = 0.0;
            anchor = GridBagConstraints.CENTER;
        // Buttons go in column 0, rows 1 to 5, in array order: A in row 1 through E in row 5.
        for (int i = 0; i < jb.length; i++) {
            gridy = i + 1;
            final GridBagConstraints buttonC = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(jb[i], buttonC);
            this.add(jb[i]);
        }
        // Small labels:
        gridx = 1; gridheight = 1; anchor = GridBagConstraints.WEST;
            weighty = 0.0;
        for (int i = 0; i < 5; i++) {
            gridy = i + 1;
            // The first three section labels span columns 1 to 6. Points and File (i = 3, 4) span
            // only columns 1 to 4, because rows 4 and 5 use columns 5 and 6 for the point-count
            // text; gridx 1 plus gridwidth 4 ends at column 4.
            if (i < 3) {gridwidth = 6; weightx = 1.0;}
            else {gridwidth = 4; weightx = 0.0;}
            final GridBagConstraints labelC = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(aL[i], labelC);
            this.add(aL[i]);
        }
        // "Plot curve with ___ points.":
        gridx = 5; gridy = 4; gridwidth = 2; gridheight = 1;
            // The point-count text sits beside the Points and File labels. "Plot curve with" spans
            // columns 5 and 6 of row 4, anchored SOUTHWEST so it rests on numPointsF below it.
            weightx = 1.0; weighty = 0.0;
            anchor = GridBagConstraints.SOUTHWEST;
            final GridBagConstraints pw1C = new GridBagConstraints(gridx, gridy,
                 gridwidth, gridheight, weightx, weighty, anchor, fill,
                 insets, ipadx, ipady);
            gridbag.setConstraints(plotWithLabel, pw1C);
            this.add(plotWithLabel);
            // numPointsF sits alone in column 5 of row 5, anchored NORTHWEST against the text
            // above it.
            gridx = 5; gridy = 5; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.NORTHWEST;
            final GridBagConstraints np1C = new GridBagConstraints(gridx, gridy,
                 gridwidth, gridheight, weightx, weighty, anchor, fill,
                 insets, ipadx, ipady);
            gridbag.setConstraints(numPointsF, np1C);
            this.add(numPointsF);
            // "points." follows in column 6, so the block reads "Plot curve with [n] points.".
            gridx = 6; gridy = 5; gridwidth = 1; gridheight = 1;
            weightx = 1.0; weighty = 0.0;
            anchor = GridBagConstraints.NORTHWEST;
            final GridBagConstraints pl1C = new GridBagConstraints(gridx, gridy,
                 gridwidth, gridheight, weightx, weighty, anchor, fill,
                 insets, ipadx, ipady);
            gridbag.setConstraints(pointsLabel1, pl1C);
            this.add(pointsLabel1);
        // Labels with equations:
        gridx = 0; gridwidth = 2; gridheight = 1; weightx = 0.0;
        // Prefix labels span columns 0 and 1 and are anchored EAST, so each ends next to its
        // field, which starts in column 2.
        for (int i = 0; i < 6; i++) {
            gridy = aty[i];
            // File Name: (i = 5) is anchored NORTHEAST because its row carries weighty 0.5 and can
            // be taller than the label.
            if (i < 5) {anchor = GridBagConstraints.EAST; weighty = 0.0;}
            else {anchor = GridBagConstraints.NORTHEAST; weighty = 0.5;}
            final GridBagConstraints aaLC = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(aaL[i], aaLC);
            this.add(aaL[i]);
        }
        // Text fields:
        gridx = 2; gridwidth = 5; gridheight = 1; weightx = 1.0;
        // Each field spans columns 2 to 6 in its prefix label's row. The file-name field is
        // anchored NORTHWEST so it lines up with its label at the top of the tall last row.
        for (int i = 0; i < 6; i++) {
            gridy = aty[i];
            if (i < 5) {anchor = GridBagConstraints.WEST; weighty = 0.0;}
            else {anchor = GridBagConstraints.NORTHWEST; weighty = 0.5;}
            final GridBagConstraints aFC = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(aF[i], aFC);
            this.add(aF[i]);
        }
        // "xMin:" and "xMax:":
        gridx = 2; gridy = 6; gridwidth = 1; gridheight = 1;
            // The limit rows share one pattern, used here for row 6 and repeated for rows 8 and
            // 10. The min label goes in column 2 and the min field in column 3. The max label goes
            // in column 4, anchored EAST against the max field, which spans columns 5 and 6.
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints xn1C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(xMinLabel, xn1C);
            this.add(xMinLabel);
            // Zero weightx in column 3: the min field keeps its 10-column preferred width.
            gridx = 3; gridy = 6; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints xn2C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(xMinF, xn2C);
            this.add(xMinF);
            gridx = 4; gridy = 6; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.EAST;
            final GridBagConstraints xn3C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(xMaxLabel, xn3C);
            this.add(xMaxLabel);
            // The max field spans columns 5 and 6 with weightx 1.0, the same columns as the
            // point-count block above.
            gridx = 5; gridy = 6; gridwidth = 2; gridheight = 1;
            weightx = 1.0; weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints xn4C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(xMaxF, xn4C);
            this.add(xMaxF);
        // "qMin:" and "qMax:":
        gridx = 2; gridy = 8; gridwidth = 1; gridheight = 1;
            // Row 8 holds the q limits, between the y(x) row 7 and the r(q) row 9, in the same
            // four columns as the x limits.
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints qn1C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(qMinLabel, qn1C);
            this.add(qMinLabel);
            gridx = 3; gridy = 8; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints qn2C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(qMinF, qn2C);
            this.add(qMinF);
            gridx = 4; gridy = 8; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.EAST;
            final GridBagConstraints qn3C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(qMaxLabel, qn3C);
            this.add(qMaxLabel);
            gridx = 5; gridy = 8; gridwidth = 2; gridheight = 1;
            weightx = 1.0; weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints qn4C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(qMaxF, qn4C);
            this.add(qMaxF);
        // "tMin:" and "tMax:":
        gridx = 2; gridy = 10; gridwidth = 1; gridheight = 1;
            // Row 10 holds the t limits, directly above the x(t) and y(t) rows 11 and 12.
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints tn1C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(tMinLabel, tn1C);
            this.add(tMinLabel);
            gridx = 3; gridy = 10; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints tn2C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(tMinF, tn2C);
            this.add(tMinF);
            gridx = 4; gridy = 10; gridwidth = 1; gridheight = 1;
            weightx = weighty = 0.0;
            anchor = GridBagConstraints.EAST;
            final GridBagConstraints tn3C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(tMaxLabel, tn3C);
            this.add(tMaxLabel);
            // tMaxF is the last component added. Placement comes from each component's gridx and
            // gridy, not from the order of the add calls.
            gridx = 5; gridy = 10; gridwidth = 2; gridheight = 1;
            weightx = 1.0; weighty = 0.0;
            anchor = GridBagConstraints.WEST;
            final GridBagConstraints tn4C = new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                insets, ipadx, ipady);
            gridbag.setConstraints(tMaxF, tn4C);
            this.add(tMaxF);
    }

    //=============================================================================

}
