import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public static GameMidlet fw;
	public void startApp() {
		// startApp is called again when the MIDlet resumes after pauseApp: the game goes on.
		if(fw!=null){
			return;
		}
		fw=this;
		MainCanvas.canvas=new MainCanvas();
		MainCanvas.background=Image.createImage(MainCanvas.canvas.getWidth(), MainCanvas.canvas.getHeight());
		MainCanvas.graphics=MainCanvas.background.getGraphics();
		Display.getDisplay(this).setCurrent(MainCanvas.canvas);
		new Thread(MainCanvas.canvas).start();
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
