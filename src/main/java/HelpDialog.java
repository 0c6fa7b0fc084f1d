/*
 * Shows one help text in a non-modal dialog that holds a scroll pane and an OK button. The
 * constructor picks the title from the help index, builds a HelpTextArea for the same index and
 * lays out the scroll pane above the button. The dialog appears only when showHelpDialog is
 * called. Because the layout keeps preferred sizes, the scroll pane takes its size from the text
 * area's preferred scrollable viewport size. The OK button is the only way to close the dialog; it
 * disposes the dialog and repaints the main window's plot panel.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;

public class HelpDialog extends JDialog implements ActionListener
{
    private MainWindow mw;
    private JScrollPane jsp;
    private JPanel jp;
    private HelpTextArea hta;

    public HelpDialog( MainWindow mw, int helpIndex )
    {
        // false makes the dialog non-modal, so showHelpDialog returns at once and the main window
        // stays usable.
        super( mw, false );

        this.mw = mw;
        // The window's close button does nothing, which leaves OK as the only way to close the
        // dialog and trigger the plot repaint.
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );

        String title = null;

        if( helpIndex == 0 )
            title = "Help - Define Grid";
        else if( helpIndex == 1 )
            title = "Help - Define Curves";
        else if( helpIndex == 2 )
            title = "Help - Save";

        setTitle( title );
        hta = new HelpTextArea( helpIndex );
        // There is no horizontal scroll bar; HelpTextArea instead sets its column count from the
        // longest line.
        jsp = new JScrollPane( hta,
                               JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                               JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
        JRootPane rpane = getRootPane();
        JButton okButton = new JButton( "OK" );

        okButton.setDefaultCapable( true );
        rpane.setDefaultButton( okButton );
        okButton.addActionListener( this );
        doLayout( okButton );
    }

    public JScrollPane getScrollPane()
    {
        return jsp;
    }

    public JPanel getPanel()
    {
        return jp;
    }

    public void showHelpDialog()
    {
        /*
         * Show the dialog window.
         */
        Point mwp = mw.getLocationOnScreen();
        // pack runs first so the dialog has its final size before it is placed 50 pixels right and
        // down from the main window.
        pack();
        setLocation( mwp.x + 50, mwp.y + 50 );
        setVisible( true );

        /*
         * Set the initial position of the scroll bar.
         */
        new InitScrollBar( this ).start();
    }

    public void actionPerformed( ActionEvent e )
    {
        /*
         * This is the OK button: close the dialog and repaint the plot.
         */
        PlotPanel plotPanel = mw.getPlotPanel();
        Dimension plotPanelSize = plotPanel.getPreferredSize();

        setVisible( false );
        dispose();
        // repaint(tm, x, y, width, height) with tm 0 asks for the panel's area, sized from its
        // preferred size, to be repainted as soon as possible.
        plotPanel.repaint( 0, 0, 0, plotPanelSize.width, plotPanelSize.height );
    }

    /**
     * This overloads Container's no-argument doLayout rather than overriding it, so Swing's own
     * layout passes never call it; it runs once, from the constructor. The two weighty values of
     * 0.5, with SOUTH and NORTH anchors, split spare height evenly so the text and the button stay
     * together in the middle.
     */
    private void doLayout( JButton okButton )
    {
        jp = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        jp.setLayout( gbl );

        int fill = GridBagConstraints.NONE,
            ipadx = 2,
            ipady = 2,
            gridx, gridy, gridwidth, gridheight,
            anchor;
        double weightx, weighty;
        Insets insets;

        gridx = 0;
        gridy = 0;
        gridwidth = 1;
        gridheight = 1;
        anchor = GridBagConstraints.SOUTH;
        weightx = 1.0;
        weighty = 0.5;
        insets = new Insets( 20, 20, 0, 20 );

        gbl.setConstraints( jsp, new GridBagConstraints( gridx, gridy,
                            gridwidth, gridheight, weightx, weighty, anchor,
                            fill, insets, ipadx, ipady ) );
        jp.add( jsp );

        gridx = 0;
        gridy = 1;
        gridwidth = 1;
        gridheight = 1;
        anchor = GridBagConstraints.NORTH;
        weightx = 1.0;
        weighty = 0.5;
        insets = new Insets( 20, 20, 20, 20 );

        gbl.setConstraints( okButton, new GridBagConstraints( gridx, gridy,
                            gridwidth, gridheight, weightx, weighty, anchor,
                            fill, insets, ipadx, ipady ) );
        jp.add( okButton );

        getContentPane().add( jp );
    }
}
