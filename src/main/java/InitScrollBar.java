import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * Started by HelpDialog once the help window is showing. It puts the vertical scroll bar of the
 * help text at the top, making the change on the event thread.
 */
public class InitScrollBar extends Thread
{
    private HelpDialog hd;

    public InitScrollBar( HelpDialog hd )
    {
        this.hd = hd;
    }

    public void run()
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                JScrollBar jsb = hd.getScrollPane().getVerticalScrollBar();

                jsb.setValue( jsb.getMinimum() );
            }
        } );
    }
}
