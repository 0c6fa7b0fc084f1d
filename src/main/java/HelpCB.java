/*
 * Opens a help window for whichever of the main menu's first three help items is chosen. The
 * constructor registers this listener on those items, and each action looks up the chosen item's
 * index and opens a HelpDialog for it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class HelpCB implements ActionListener
{
    private MainWindow mw;
    private JMenuItem [] helpItems;

    public HelpCB( MainWindow mw )
    {
        this.mw = mw;
        helpItems = mw.getMainMenu().getHelpItems();

        for( int i = 0; i < 3; i++ )
            helpItems[i].addActionListener( this );
    }

    public void actionPerformed( ActionEvent e )
    {
        JMenuItem item = (JMenuItem)e.getSource();
        int helpIndex = -1;

        for( int i = 0; i < 3; i++ )
            if( item == helpItems[i] )
            {
                helpIndex = i;
                break;
            }

        /*
         * The helpIndex integer tells us which help section to bring up.
         * 0 = grid
         * 1 = curve
         * 2 = save
         */
        HelpDialog hd = new HelpDialog( mw, helpIndex );
        hd.showHelpDialog();
    }
}
