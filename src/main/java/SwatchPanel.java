import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * This class displays a swatch of a color selection.
 */
public class SwatchPanel extends JPanel {
	
	//=======================================================================
	// Data Members.
	//=======================================================================
	
	// The swatch image.
	private BufferedImage image;
	
	//=======================================================================
	// Constructor.
	//=======================================================================
	
	/**
	 * Constructor
	 * @param ccp The ColorChooserPanel.
	 * @param bg_color_index The color index.
	 */
	public SwatchPanel(ColorChooserPanel ccp, int bg_color_index) {
		super();
		
		// 46 by 26 matches the image size, so the image fills the panel exactly at its preferred
		// size.
		Dimension d = new Dimension(46, 26);
		setPreferredSize(d);
		
		initImage(ccp, bg_color_index);
	}
	
	//=======================================================================
	// Override the paintComponent method of the JPanel class.
	//=======================================================================
	
	@Override
	public void paintComponent(Graphics g) {
		
		// The super call clears the background first; any area beyond 46 by 26 shows that
		// background.
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this);
	}
	
	//=======================================================================
	// Initialize the image.
	//=======================================================================
	
	/**
	 * Initialize the image.
	 * @param ccp The ColorChooserPanel.
	 * @param bg_color_index The color index.
	 */
	private void initImage(ColorChooserPanel ccp, int bg_color_index) {
		// 0 is black in TYPE_INT_RGB. The colour is read once here, so the swatch does not follow
		// later changes to the colour index.
		int bk = 0;
		
		// Create a BufferedImage().
		image = new BufferedImage(46, 26, BufferedImage.TYPE_INT_RGB);
		
		// Draw a black border, then fill the inside with the color.
		int color = ccp.getColor(bg_color_index);
		int x, y;
		
		// The top and bottom bands are two pixels high across the full width.
		for(x = 0; x < 46; x++)
			for(y = 0; y < 2; y++)
				image.setRGB(x, y, bk);
		
		for(x = 0; x < 46; x++)
			for(y = 24; y < 26; y++)
				image.setRGB(x, y, bk);
		
		// The side bands cover only rows 2 to 23, because the corners are already drawn.
		for(x = 0; x < 2; x++)
			for(y = 2; y < 24; y++)
				image.setRGB(x, y, bk);
		
		for(x = 44; x < 46; x++)
			for(y = 2; y < 24; y++)
				image.setRGB(x, y, bk);
		
		// The inner area is 42 by 22 pixels, inside the two-pixel border.
		for(x = 2; x < 44; x++)
			for(y = 2; y < 24; y++)
				image.setRGB(x, y, color);
	}
}
