import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: starts the program with MainWindow.main and works its windows the way a user
 * does, clicking buttons and filling fields on the event thread.
 */
public class Gui
{
    public static MainWindow start() throws Exception
    {
        List<Frame> before = Arrays.asList( Frame.getFrames() );
        SwingUtilities.invokeAndWait( () -> MainWindow.main( new String[0] ) );
        for( Frame f : Frame.getFrames() )
            if( f instanceof MainWindow && !before.contains( f ) )
                return (MainWindow)f;
        throw new AssertionError( "no main window" );
    }

    /** Disposes every window, so the next test starts clean. */
    public static void closeAll() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> {
            for( Window w : Window.getWindows() )
                w.dispose();
        } );
    }

    public static <T> T onEdt( Callable<T> c ) throws Exception
    {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        SwingUtilities.invokeAndWait( () -> {
            try { r.set( c.call() ); } catch( Exception x ) { e.set( x ); }
        } );
        if( e.get() != null )
            throw e.get();
        return r.get();
    }

    /** Clicks later on the event thread, since the click may open a modal dialog. */
    public static void click( AbstractButton b )
    {
        SwingUtilities.invokeLater( b::doClick );
    }

    public static void type( JTextComponent f, String text ) throws Exception
    {
        onEdt( () -> { f.setText( text ); return null; } );
    }

    /** Waits for a showing dialog with this title. */
    public static Dialog dialog( String title ) throws Exception
    {
        for( int i = 0; i < 200; i++ )
        {
            Dialog d = onEdt( () -> {
                for( Window w : Window.getWindows() )
                    if( w instanceof Dialog && w.isShowing()
                        && title.equals( ( (Dialog)w ).getTitle() ) )
                        return (Dialog)w;
                return null;
            } );
            if( d != null )
                return d;
            Thread.sleep( 50 );
        }
        throw new AssertionError( "no dialog \"" + title + "\"" );
    }

    public static void waitHidden( Window w ) throws Exception
    {
        for( int i = 0; i < 200 && onEdt( w::isShowing ); i++ )
            Thread.sleep( 50 );
        if( onEdt( w::isShowing ) )
            throw new AssertionError( "window still showing" );
        idle();
    }

    /** Lets the event thread finish what is queued. */
    public static void idle() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> {} );
        SwingUtilities.invokeAndWait( () -> {} );
    }

    /** Reads the message of the option pane titled title, and closes it with its first button. */
    public static String answer( String title ) throws Exception
    {
        return answer( title, 0 );
    }

    public static String answer( String title, int button ) throws Exception
    {
        Dialog d = dialog( title );
        JOptionPane op = find( d, JOptionPane.class ).get( 0 );
        String m = String.valueOf( op.getMessage() );
        click( find( op, AbstractButton.class ).get( button ) );
        waitHidden( d );
        return m;
    }

    public static <T> List<T> find( Container c, Class<T> type )
    {
        List<T> l = new ArrayList<>();
        for( Component k : c.getComponents() )
        {
            if( type.isInstance( k ) )
                l.add( type.cast( k ) );
            if( k instanceof Container )
                l.addAll( find( (Container)k, type ) );
        }
        return l;
    }

    /** Paints a component into an image, as a repaint that starts at it would. */
    public static BufferedImage paint( JComponent c ) throws Exception
    {
        return onEdt( () -> {
            BufferedImage im = new BufferedImage( c.getWidth(), c.getHeight(),
                                                  BufferedImage.TYPE_INT_RGB );
            java.awt.Graphics2D g = im.createGraphics();
            c.paint( g );
            g.dispose();
            return im;
        } );
    }

    /** Applies a grid through File > Define Grid; values are xMin..yTick, then the titles. */
    public static void applyGrid( MainWindow mw, String... v ) throws Exception
    {
        click( mw.getMainMenu().getGridItem() );
        GridDefPanel p = ( (GridDefinitionDialog)dialog( "Define Grid" ) ).getGridDefPanel();
        JTextComponent[] f = { p.getXMinField(), p.getXMaxField(), p.getXStepField(),
                               p.getXTickField(), p.getYMinField(), p.getYMaxField(),
                               p.getYStepField(), p.getYTickField(), p.getXLabelField(),
                               p.getYLabelField() };
        for( int i = 0; i < v.length; i++ )
            type( f[i], v[i] );
        click( p.getApplyButton() );
        waitHidden( SwingUtilities.getWindowAncestor( p ) );
    }

    /** Opens File > Define Curve > n and returns the shown dialog. */
    public static CurveDefinitionDialog openCurve( MainWindow mw, int n ) throws Exception
    {
        click( mw.getMainMenu().getCurveItems()[n] );
        return (CurveDefinitionDialog)dialog( "Define Curve " + n );
    }

    /** Picks mode 0..4 (A..E) on page 1 of the curve dialog. */
    public static CurveDefPanel1 mode( CurveDefinitionDialog d, int mode ) throws Exception
    {
        CurveDefPanel1 p = d.getCurveDefinitionPanel1().getCurveDefPanel1();
        click( p.getRadioButtons().getButtons()[mode] );
        idle();
        return p;
    }

    public static void applyCurve( CurveDefinitionDialog d ) throws Exception
    {
        click( d.getCurveDefinitionPanel1().getSwitcherPanel().getApplyButton() );
        waitHidden( d );
    }
}
