/*
 * Builds a panel with a label, a row of seven lettered buttons grouped as radio buttons, and below
 * them a row of seven color swatches. The palette is a fixed array of seven RGB ints that callers
 * read by index or as a whole. Each swatch receives this panel and its index, so index i ties
 * together a button, a swatch and a color.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColorChooserPanel extends JPanel {

  private RadioButtons rb;
  private int[] colors;
  private SwatchPanel [] swatchPanels;
  private JButton[] jba = new JButton[7];

  public ColorChooserPanel() {

    String[] sa = { "S", "T", "U", "V", "W", "X", "Y" };
    // Char literals widen to int, and for capital letters the Swing key code equals the char
    // value, so each mnemonic matches its button's letter.
    int[] ia = { 'S', 'T', 'U', 'V', 'W', 'X', 'Y' };

    for (int i = 0; i < 7; i++) {
		jba[i] = new JButton(sa[i]);
		jba[i].setMnemonic(ia[i]);
	}

    rb = new RadioButtons(jba);

    initColors();

    swatchPanels = new SwatchPanel[7];
    for (int i = 0; i < 7; i++) swatchPanels[i] = new SwatchPanel(this, i);

    doLayout(jba);
  }

  public RadioButtons getRadioButtons() {
    return rb;
  }

  public int getColor(int i) {
    return colors[i];
  }

  public int[] getColors() {
    // Returns the array this panel holds rather than a copy, so a caller's changes alter this
    // panel's palette.
    return colors;
  }

  private void initColors() {
    // black, red, purple, blue, green, yellow, orange
    colors = new int[] { 0x000000, 0xFF0000, 0x990099, 0x0000FF, 0x00DD33,
        0xDDDD00, 0xFF7700 };
  }

  private void doLayout(JButton[] jba) {

    Font font = new Font("SansSerif", Font.PLAIN, 14);
    Color color = new Color(0x007700);
    JLabel activeGraph = new JLabel("Line and Symbol Color:");
    activeGraph.setFont(font);
    activeGraph.setForeground(color);


    GridBagLayout gridbag = new GridBagLayout();
    setLayout(gridbag);
    int fill;
    Insets insets;
    int ipadx, ipady;

    fill = GridBagConstraints.NONE;
    insets = new Insets(2, 2, 2, 2);
    ipadx = 2;
    ipady = 2;
    // The label spans all seven columns of row 0 and sits at the bottom-left of its cell, and its
    // weighty of 0.5 shares extra height equally with the swatch row.
    gridbag.setConstraints(activeGraph, new GridBagConstraints(
        0, 0, 7, 1, 1.0, 0.5, GridBagConstraints.SOUTHWEST, fill, insets, ipadx,
        ipady));
    add(activeGraph);

    int gridx, gridy, gridwidth, gridheight, anchor;
    double weightx, weighty;

    gridy = 1;
    gridheight = 1;
    gridwidth = 1;
    anchor = GridBagConstraints.WEST;
    weighty = 0.00;
    for (int i=0; i<7; i++) {
      gridx = i;
      // Only the last column gets horizontal weight, so spare width collects on the right and the
      // earlier columns stay packed to the left.
      weightx = (i<6)? 0.0: 1.0;
      gridbag.setConstraints(jba[i], new GridBagConstraints(
          gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
          fill, insets, ipadx, ipady));
      add(jba[i]);
    }

    gridy = 2;
    gridheight = 1;
    gridwidth = 1;
    anchor = GridBagConstraints.NORTHWEST;
    weighty = 0.50;
    for (int i=0; i<7; i++) {
      gridx = i;
      weightx = (i<6)? 0.0: 1.0;
      gridbag.setConstraints(swatchPanels[i], new GridBagConstraints(
          gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
          fill, insets, ipadx, ipady));
		add(swatchPanels[i]);
	}
  }

}
