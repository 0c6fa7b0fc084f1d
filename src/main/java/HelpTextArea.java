import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.Scrollable;

/**
 * Read-only text area that sizes itself to one help text and supplies its own scrolling sizes to
 * the enclosing JScrollPane.
 */
public class HelpTextArea extends JTextArea implements Scrollable
{
    private static final int VIEWPORT_LINES = 25;

    private int unit, block;
    private boolean trackViewportHeight, trackViewportWidth;
    private Dimension psvs;

    /**
     * helpIndex must be 0, 1 or 2 (grid, curve, save). Any other value leaves helpText null, and
     * reading its length throws NullPointerException.
     */
    public HelpTextArea( int helpIndex )
    {
        String [] helpText = null;
        String allHelpText = "", newline = System.lineSeparator();
        int nlines = -1,
            longestLine = -1;

        setFocusable( false );
        setEditable( false );
        setFont( new Font( Font.MONOSPACED, Font.PLAIN, 12 ) );

        if( helpIndex == 0 )
            helpText = Help.getGridHelp();

        else if( helpIndex == 1 )
            helpText = Help.getCurveHelp();

        else if( helpIndex == 2 )
            helpText = Help.getSaveHelp();

        /*
         * Allocate enough space for all lines of text and then load in all text.
         */
        nlines = helpText.length;
        setRows( nlines );

        for( int i = 0; i < nlines; i++ )
        {
            int n = helpText[i].length();

            if( n > longestLine )
                longestLine = n;
        }

        // The width is one column more than the longest line. Rows and columns are set before
        // getPreferredSize is read below, since that size depends on them.
        setColumns( longestLine + 1 );

        for( int i = 0; i < nlines; i++ )
        {
            // No newline follows the last line, so no empty extra row is added.
            if( i == (nlines - 1) /* Last line in help. */ )
                allHelpText += helpText[i];

            else
                allHelpText += helpText[i] + newline;
        }

        setText( allHelpText );

        unit = 1;
        block = 3;
        psvs = null;

        Dimension dim = getPreferredSize();

        // Width always follows the viewport, and the scroll pane never shows a horizontal bar, so
        // only vertical scrolling occurs.
        trackViewportWidth = true;

        /*
         * With the "Grid" help dialog, the preferred scrollable viewport size
         * is the full preferred size of the text.
         */
        if( helpIndex == 0 )
        {
            // The grid help asks for a viewport as large as its whole preferred size.
            trackViewportHeight = true;
            psvs = dim;
        }
        else if( helpIndex == 1 )
        {
            /*
             * With the "Curve" help dialog, the preferred scrollable viewport
             * height is VIEWPORT_LINES lines. The unit increment is one line
             * and the 'block' increment (for PgUp/PgDn) is 3 full lines.
             */
            trackViewportHeight = false;

            // dim.height / nlines is the height of one line. For example, 40 lines with a
            // preferred height of 640 give h = 25*640/40 = 400, unit = 16 and block = 48. Adding
            // 0.5 before the cast rounds to the nearest pixel.
            int w = dim.width,
                h = (int)(((double)(VIEWPORT_LINES * dim.height))/nlines + 0.5);
            psvs = new Dimension( w, h );

            unit = (int)(((double)dim.height)/nlines + 0.5);
            block = 3 * unit;
        }
        else if( helpIndex == 2 )
        {
            /*
             * For the "Save" help dialog, just pre-set the size.
             */
            trackViewportHeight = false;

            int w = dim.width,
                h = (int)(((double)(VIEWPORT_LINES * dim.height))/nlines + 0.5);
            psvs = new Dimension( w, h );

            unit = (int)(((double)dim.height)/nlines + 0.5);
            block = 3 * unit;
        }
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        return psvs;
    }

    public int getScrollableBlockIncrement( Rectangle visibleRect,
                                            int orientation, int direction )
    {
        return block;
    }

    public int getScrollableUnitIncrement( Rectangle visibleRect,
                                           int orientation, int direction )
    {
        return unit;
    }

    public boolean getScrollableTracksViewportHeight()
    {
        return trackViewportHeight;
    }

    public boolean getScrollableTracksViewportWidth()
    {
        return trackViewportWidth;
    }
}
