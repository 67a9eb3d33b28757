/*
 * A MIDP game canvas that keeps all of its state in static fields shared by every method. run()
 * calls start(), which loads 28 PNG images, sets the starting layout, and plays an intro slide, a
 * flash and a wipe before entering menu(). Each screen is its own loop: it draws into the static
 * graphics object, calls repaint() and serviceRepaints(), then sleeps, usually 50 ms. keyPressed
 * and keyReleased only record pressedKey, and every loop polls it through getGameAction. menu()
 * calls main() when FIRE is pressed on item 0, main() calls world() each frame, and world() calls
 * boss() once the player passes the last object.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable {
	public MainCanvas () {		
		// Passing false keeps key events flowing to keyPressed and keyReleased, which is the only
		// way pressedKey changes.
		super(false);
		setFullScreenMode(true);
	}
	public static MainCanvas canvas;
	public static Image background;
	public void paint(Graphics g) {
		g.drawImage(background, 0, 0, g.TOP | g.LEFT);
	} 
	public void run() {
		try {
			start();
		} catch (Exception e) {}
	}
	public static Graphics graphics;
	public static int lastKeyCode=0;
	public static int pressedKey=0;
	/**
	 * Only one key is tracked: a second press overwrites pressedKey, and releasing any key clears
	 * it to 0 even while another key is still held.
	 */
	public void keyPressed(int keyCode) {
	lastKeyCode = keyCode;
	pressedKey = keyCode;
	}
	public void keyReleased(int keyCode) {
		pressedKey=0;
	}
	/**
	 * Of its 25 slots, only counters[0] is used, as the index of the placeholder loop in start().
	 */
	public static int [] counters;
	public static Random RNG;
	/**
	 * After start(), images[k-1] holds "/k.png" for k from 1 to 28, which is why every index is
	 * written as a number minus one.
	 */
	public static Image [] images;
	public static int playerX=0;
	public static int playerY=0;
	public static int groundX1=0;
	public static int groundX2=0;
	public static int menuIndex=0;
	public static int cursorX=0;
	public static int cursorY=0;
	public static int slideX1=0;
	public static int slideX2=0;
	public static int wipeProgress=0;
	public static int shotX=0;
	public static int shotY=0;
	/**
	 * 0 means no shot in flight, 1 means it moves right and 2 means it moves left; main() copies
	 * the value from facing.
	 */
	public static int shotState=0;
	/**
	 * 0 means on the ground, 1 rising and 2 falling.
	 */
	public static int jumpState=0;
	public static int imageWidth=0;
	/**
	 * 1 is right and 2 is left; start() sets 1, and main() draws no player sprite while it is 0.
	 */
	public static int facing=0;
	public static int imageHeight=0;
public static void menuUp() throws Exception{
	// keeps moving the cursor up until UP is no longer held
	while(true){
		// The body runs only once UP is released. It steps the index by one and returns to menu(),
		// which redraws the cursor.
		while(!((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.UP)){
			// A value below 0 is wrapped to 3 by menu() on its next pass.
			menuIndex+=-1;
			return;
		}
	}
	
}
public static void menuDown() throws Exception{
	// keeps moving the cursor down until DOWN is no longer held
	while(true){
		// The body runs only once DOWN is released. It steps the index by one and returns to menu(),
		// which redraws the cursor.
		while(!((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.DOWN)){
			// A value above 3 is wrapped to 0 by menu() on its next pass.
			menuIndex+=1;
			return;
		}
	}
	
}
public static void menu() throws Exception{
	while(true){
	graphics.drawImage(images[9-1], 0, 0, graphics.LEFT|graphics.TOP);
	// The cursor is drawn before the index is clamped and the cursor moved, so a move appears one
	// frame later.
	graphics.drawImage(images[10-1], cursorX, cursorY, graphics.LEFT|graphics.TOP);
	// Each while that ends in break runs at most once and acts as an if.
	while(menuIndex > 3){
		menuIndex=0;
		break;
	}
	while(menuIndex < 0){
		menuIndex=3;
		break;
	}
	// Items 0 to 3 map to cursor rows y=56, 72, 88 and 106, all at x=45.
	while(menuIndex == 3){
		cursorX=45;
		cursorY=106;
		break;
	}
	while(menuIndex == 2){
		cursorX=45;
		cursorY=88;
		break;
	}
	while(menuIndex == 1){
		cursorX=45;
		cursorY=72;
		break;
	}
	while(menuIndex == 0){
		cursorX=45;
		cursorY=56;
		break;
	}
	// menuUp() does not return until UP is released, so one press moves the cursor exactly one
	// step.
	while ((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.UP){
		menuUp();
		break;
	}
	while ((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.DOWN){
		menuDown();
		break;
	}
	while(menuIndex==0){
		while((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.FIRE){
			// main() loops forever, so menu() does not resume once the game starts.
			main();
			break;
		}
		break;
	}
	while(menuIndex == 1){
		// Item 1 shows a text panel until DOWN is pressed. The same DOWN is still held when the
		// menu loop comes round, so menuDown() runs and the cursor moves from item 1 to item 2 on
		// release.
		while((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.FIRE){
			while(true){
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, 175, 50);
			graphics.setColor(255, 255, 255);
			graphics.drawRect(0, 0, 175, 50);
			graphics.drawString("(((PRESS DOWN)))", 0, 0, graphics.TOP | graphics.LEFT);	
			if ((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.DOWN){
				break;
			}
			canvas.repaint();
			canvas.serviceRepaints();
			Thread.sleep(50);
		}
		break;
		}
		break;
	}
	while(menuIndex == 2){
		// Item 2 shows image 26 until LEFT is pressed. Item 3 has no FIRE branch.
		while((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.FIRE){
			while(true){
				graphics.drawImage(images[26-1], 0, 0, graphics.TOP | graphics.LEFT);
				canvas.repaint();
				canvas.serviceRepaints();
				Thread.sleep(50);
				if ((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.LEFT){
					break;
				}
			}
			break;
		}
		break;
	}
	canvas.repaint();
	canvas.serviceRepaints();
	Thread.sleep(50);
	}
	
}
public static int bossX=0;
public static void boss() throws Exception{
	// Phase one moves image 22 left 5 px per frame from x=133. It is drawn at 133, 128 and so on
	// down to 53, 17 frames in all, and the loop breaks when bossX reaches 48.
	bossX=133;
	while(true){
			graphics.drawImage(images[2-1], 0, 0, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[24-1], 0, 0, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[1-1], 0, screenHeight-32, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[3-1], 20, screenHeight-192, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[6-1], 50, screenHeight-55, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[19-1], 143, screenHeight-44, graphics.TOP | graphics.LEFT);
			graphics.drawImage(images[22-1], bossX, screenHeight-32, graphics.TOP | graphics.LEFT);
			bossX+=-5;
			if(bossX<50){
				break;
			}
			canvas.repaint();
			canvas.serviceRepaints();
			Thread.sleep(50);
	}
	// Phase two draws images 22 and 6 together at bossX, moving left from 50 in 5 px steps, until
	// bossX drops below 5.
	bossX=50;
	while(true){
		graphics.drawImage(images[2-1], 0, 0, graphics.TOP | graphics.LEFT);
		graphics.drawImage(images[24-1], 0, 0, graphics.TOP | graphics.LEFT);
		graphics.drawImage(images[1-1], 0, screenHeight-32, graphics.TOP | graphics.LEFT);
		graphics.drawImage(images[3-1], 20, screenHeight-192, graphics.TOP | graphics.LEFT);
		graphics.drawImage(images[19-1], 143, screenHeight-44, graphics.TOP | graphics.LEFT);		
		
		graphics.drawImage(images[22-1], bossX, screenHeight-32, graphics.TOP | graphics.LEFT);
		graphics.drawImage(images[6-1], bossX, screenHeight-55, graphics.TOP | graphics.LEFT);
		bossX+=-5;
		while(bossX<5){
			// This inner while(true) has no break, so the three texts are shown in turn, with a
			// 3-second sleep each, over and over.
			while(true){
					graphics.drawImage(images[2-1], 0, 0, graphics.TOP | graphics.LEFT);
					graphics.drawImage(images[24-1], 0, 0, graphics.TOP | graphics.LEFT);
					graphics.drawImage(images[1-1], 0, screenHeight-32, graphics.TOP | graphics.LEFT);
					graphics.drawImage(images[3-1], 20, screenHeight-192, graphics.TOP | graphics.LEFT);
					
					graphics.drawImage(images[6-1], 5, screenHeight-55, graphics.TOP | graphics.LEFT);
					graphics.drawImage(images[19-1], 143, screenHeight-44, graphics.TOP | graphics.LEFT);
					graphics.setColor(0, 0, 0);
					graphics.fillRect(0, 0, 176, 50);
					Thread.sleep(100);
					graphics.setColor(250, 250, 250);
					graphics.drawString("text1", 6, 6, graphics.TOP | graphics.LEFT);
					Thread.sleep(3000);
					canvas.repaint();
					canvas.serviceRepaints();
					//////////text2//////
					graphics.setColor(0, 0, 0);
					graphics.fillRect(0, 0, 176, 50);
					Thread.sleep(100);
					graphics.setColor(250, 250, 250);
					graphics.drawString("text2", 6, 6, graphics.TOP | graphics.LEFT);
					Thread.sleep(3000);
					canvas.repaint();
					canvas.serviceRepaints();
					//////////text3/////
					graphics.setColor(0, 0, 0);
					graphics.fillRect(0, 0, 176, 50);
					Thread.sleep(100);
					graphics.setColor(250, 250, 250);
					graphics.drawString("text3", 6, 6, graphics.TOP | graphics.LEFT);
					Thread.sleep(3000);
					canvas.repaint();
					canvas.serviceRepaints();
			}
		}
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(50);
		
	}
	
}
public static void world() throws Exception{
	// world() paints over the frame that main() has just shown. Because main() draws the player
	// and shot on top at the start of its next pass, the sprites stay in front of the scenery.
	graphics.drawImage(images[2-1], 0, 0, graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[24-1], scrollX1, 0, graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[24-1], scrollX2, 0, graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[25-1], cloudX, 10, graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[1-1], groundX1, screenHeight-32, graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[1-1], groundX2, screenHeight-32, graphics.TOP | graphics.LEFT);
	// Objects are drawn at objX/objY, which main() shifts left while scrolling. Only slots 0 to 12
	// are drawn, but every scroll and push loop moves all 20.
	graphics.drawImage(images[3-1], objX[1-1], objY[1-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[8-1],objX[2-1], objY[2-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[17-1],objX[3-1], objY[3-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[19-1],objX[4-1], objY[4-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[20-1],objX[5-1], objY[5-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[20-1],objX[7-1], objY[7-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[21-1],objX[6-1], objY[6-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[21-1],objX[8-1], objY[8-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[21-1],objX[9-1], objY[9-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[3-1],objX[10-1], objY[10-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[8-1],objX[11-1], objY[11-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[3-1],objX[12-1], objY[12-1], graphics.TOP | graphics.LEFT);
	graphics.drawImage(images[3-1],objX[13-1], objY[13-1], graphics.TOP | graphics.LEFT);

	
	// Once the player passes object 13, image 28 is drawn for introCount 0 through 11: 12 draws
	// and 11 sleeps of 100 ms. boss() is then called.
	while(playerX>objX[13-1]){
		while(true){
			graphics.drawImage(images[28-1], 0, 0, graphics.TOP | graphics.LEFT);
			if(introCount>10){
				break;
			}
			introCount+=1;
			canvas.repaint();
			canvas.serviceRepaints();
			Thread.sleep(100);
		}
		boss();
		break;
	}
	////////////////banner
	while((playerX>objX[4-1]-27)&(playerX<objX[4-1]+33)&(playerY>objY[4-1]-55)&(playerY<objY[4-1]+44)){
		showBanner=1;
		for(index=1;index<=20;index++){
			objX[index-1]+=200;
		}
		break;
	}
	while((playerX>objX[2-1]-27)&(playerX<objX[2-1]+23)&(playerY>objY[2-1]-55)&(playerY<objY[2-1]+26)){
		showBanner=1;
		for(index=1;index<=20;index++){
			objX[index-1]+=200;
		}
		break;
	}
	while((playerX>objX[11-1]-27)&(playerX<objX[11-1]+23)&(playerY>objY[11-1]-55)&(playerY<objY[11-1]+26)){
		showBanner=1;
		for(index=1;index<=20;index++){
			objX[index-1]+=200;
		}
		break;
	}
	// a shot hitting object 4 moves it back out of view
    while((shotX>objX[4-1]-30)&(shotX<objX[4-1]+33)&(shotY>objY[4-1]-44)&(shotY<objY[4-1]+14)){
    	objX[4-1]=400;
    	shotState=0;
    	shotX=0;
    	shotY=0;
		break;
	}
	// Once on screen within x<150, object 4 also moves left 3 px per frame by itself, on top of
	// the scroll.
	while(objX[4-1]<150){
		objX[4-1]+=-3;
		break;
	}
	// When object 4 moves past the left edge it is sent back to x=400.
	while(objX[4-1]<0){
		objX[4-1]=400;
		break;
	}
}
/**
 * This is the game loop. It never returns: each frame it calls world() while inWorld is 1, and
 * world() returns into this loop.
 */
public static void main() throws Exception{
	while(true){
	
	// A jump can start only while jumpState is 0, so holding UP in mid-air does nothing.
	while(((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0)==Canvas.UP)&(jumpState==0)){
		jumpState=1;
		break;
	}
	// From ground level y=165 (220-55), the player rises 5 px per frame: 165, 160 and so on to 95,
	// where y<100 switches to falling after 14 frames.
	while(jumpState==1){
		playerY+=-5;
		while(playerY<100){
			jumpState=2;
			break;
		}
		break;
	}
	while(jumpState==2){
		playerY+=5;
		// Falling overshoots to 170 and is clamped back to 165, which ends the jump.
		while(playerY>screenHeight-55){
			playerY=screenHeight-55;
			jumpState=0;
			break;
		}
		break;
	}
	// A new shot needs shotState 0, so only one shot is in flight at a time. It starts 10 px below
	// the player's top and takes its direction from facing.
	while((shotState==0)&((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.FIRE)){
		shotX=playerX;
		shotY=playerY+10;
		shotState = facing;		
		break;
	}
	// The idle sprites are image 6 facing right and image 4 facing left. While a shot flies,
	// images 7 and 5 are used instead.
	while((facing==1)&(shotState==0)){
		graphics.drawImage(images[6-1], playerX, playerY, graphics.TOP | graphics.LEFT);
		break;
	}
	while((facing==2)&(shotState==0)){
		graphics.drawImage(images[4-1], playerX, playerY, graphics.TOP | graphics.LEFT);
		break;
	}
	while(shotState>0){
		while(facing==1){
			//shooting right
			graphics.drawImage(images[7-1], playerX, playerY, graphics.TOP | graphics.LEFT);
			break;
		}
		while(facing==2){
			//shooting left
			graphics.drawImage(images[5-1], playerX, playerY, graphics.TOP | graphics.LEFT);
			break;
		}
		break;
	}
	// A right shot moves 7 px per frame and is reset once x>176. A left shot is reset once x<-100.
	while((shotState==1)){
		graphics.drawImage(images[15-1], shotX, shotY, graphics.TOP | graphics.LEFT);
		shotX+=7;
		while(shotX>176){
			shotState=0;
			shotX=0;
			shotY=0;
			break;
		}
		break;
	}
	while((shotState==2)){
		graphics.drawImage(images[16-1], shotX, shotY, graphics.TOP | graphics.LEFT);
		shotX-=7;
		while(shotX<-100){
			shotState=0;
			shotX=0;
			shotY=0;
			break;
		}
		break;
	}
	while(((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.RIGHT)){
		facing=1;
		playerX+=5;
		break;
	}
	while(((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.LEFT)){
		facing=2;
		playerX+=-5;
		break;
	}
	// RIGHT has already added 5, so from x=50 the player reaches 55. Here the player is pinned
	// back to 50 while ground and objects shift 5 px, and sky and cloud shift 1 px, so the view
	// scrolls instead.
	while((playerX>50)&((pressedKey != 0 ? canvas.getGameAction(pressedKey) : 0) == Canvas.RIGHT)){
		scrollX1+=-1;
		scrollX2+=-1;
		cloudX+=-1;
		// The two sky tiles are 176px apart, so a tile that reaches -176 jumps to 176, behind
		// the other.
		while(scrollX1<=-176){
			scrollX1=176;
			break;
		}
		while(scrollX2<=-176){
			scrollX2=176;
			break;
		}
		groundX1+=-5;
		groundX2+=-5;	
		playerX=50;
		for(index=1;index<=20;index++){
			objX[index-1]+=-5;
		}
		break;
	}
	while(playerX<0){
		playerX=0;
		break;
	}
	// The ground tiles sit 200 px apart. For example, after 40 scroll frames groundX1 goes from 0
	// to -200 and jumps to 200, while groundX2 goes from 200 to 0.
	while(groundX1<=-200){
		groundX1=200;
		break;
	}
	while(groundX2<=-200){
		groundX2=200;
		break;
	}
	
	// The black fills mask everything right of x=176 and below y=220, leaving a 176×220 play area.
	graphics.setColor(0, 0, 0);
	graphics.fillRect(176, 0, 400, 400);
	graphics.fillRect(0, 220, 400, 400);
	// The banner shows image 27 for 3 seconds, then the flag clears so it shows only once per
	// collision.
	while(showBanner==1){
		showBanner=0;
		graphics.drawImage(images[27-1], 0, 50, graphics.TOP | graphics.LEFT);
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(3000);
		break;
	}
	
	
	canvas.repaint();
	canvas.serviceRepaints();
	Thread.sleep(50);
	while(inWorld==1){
		world();
		break;
	}
	}
	
}
public static int introCount=0;
public static int cloudX=0;
public static int showBanner=0;
public static int scrollX1=0;
public static int scrollX2=0;
public static int objX[];
public static int objY[];
public static int inWorld =0;
public static int screenHeight =0;
public static int index;
public static void start() throws Exception {
	RNG = new Random();
	counters=new int[25];
	lastKeyCode =0;
	pressedKey =0;
	images=new Image[28];
	counters[0]=0;
	// Each of the 28 slots first gets a 1×1 image. The loop runs counters[0] from 0 to 27, and
	// these are replaced by the loaded files below.
	do{
		images[counters[0]]=Image.createImage(1, 1);
		counters[0]+=1;
	}while(counters[0]<=28-1);
	playerX=0;
	playerY=0;
	facing=0;
	index=0;
	groundX1=0;
	groundX2=0;
	screenHeight=0;
	menuIndex=0;
	cursorX=0;
	cursorY=0;
	slideX1=0;
	slideX2=0;
	wipeProgress=0;
	shotX=0;
	shotState=0;
	jumpState=0;
	imageWidth=0;
	imageHeight=0;
	inWorld =0;
	shotY=0;
	scrollX1=0;
	scrollX2=0;
	cloudX=0;
	showBanner=0;
	introCount=0;
	bossX=0;
	objX=new int[20];
	objY=new int[20];
	for(index=1;index<=28;index++){
	images[index-1]=Image.createImage("/"+index+".png");
	}
	
	inWorld=1;
	imageWidth=background.getWidth();
	imageHeight=background.getHeight();
	// screenHeight is fixed at 220, and every ground-relative y is computed from it.
	screenHeight=220;
	playerX=50;
	playerY=screenHeight-55;
	facing=1;
	groundX1=0;
	groundX2=200;
	objX[0]=200;
	objX[1]=380;
	objY[0]=28;
	objY[1]=screenHeight-26;
	objX[2]=100;
	objY[2]=screenHeight-65;
	objX[3]=480;
	objY[3]=screenHeight-50;
	objX[4]=600;
	objY[4]=screenHeight-146;
	objX[5]=680;
	objY[5]=screenHeight-65;
	objX[6]=750;
	objY[6]=screenHeight-146;
	objX[7]=800;
	objY[7]=screenHeight-65;
	objX[8]=870;
	objY[8]=screenHeight-65;
	objX[9]=950;
	objY[9]=28;
	objX[10]=1100;
	objY[10]=screenHeight-26;
	objX[11]=1200;
	objY[11]=screenHeight-192;
	objX[12]=1400;
	objY[12]=screenHeight-192;
	cloudX=200;
	scrollX1=0;
	scrollX2=176;
	menuIndex=0;
	slideX2=176;
	slideX1=-83;
	cursorX=45;
	cursorY=56;
	// Over 88 frames, image 12 slides right from x=-83 to 5 and image 11 slides left from 176 to
	// 88, ending where the next frame draws them.
	for(index=1;index<=88;index++){
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, 240, 320);
		graphics.drawImage(images[12-1], slideX1, 100, graphics.LEFT | graphics.TOP);
		graphics.drawImage(images[11-1], slideX2, 100, graphics.LEFT | graphics.TOP);
		slideX1+=1;
		slideX2+=-1;
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(50);
		
	}
	// A white frame held for 100 ms acts as a flash before image 13 joins the two slid images for
	// 2 seconds.
	graphics.setColor(255, 255, 255);
	graphics.fillRect(0, 0, 176, 220);
	canvas.repaint();
	canvas.serviceRepaints();
	Thread.sleep(100);
	graphics.setColor(0, 0, 0);
	graphics.fillRect(0, 0, 240, 320);
	graphics.drawImage(images[12-1], slideX1, 100, graphics.LEFT | graphics.TOP);
	graphics.drawImage(images[11-1], slideX2, 100, graphics.LEFT | graphics.TOP);
	graphics.drawImage(images[13-1], 3, 45, graphics.LEFT | graphics.TOP);
	canvas.repaint();
	canvas.serviceRepaints();
	Thread.sleep(2000);
	
///////////////////////////////////////////////////LOADING SCREEN
	while(true){
		// The black rectangle starting at wipeProgress hides the right part of image 14. It moves
		// 10 px per frame, and the loop breaks when the value reaches 180, after 18 draws and 17
		// repaints.
		graphics.drawImage(images[14-1], 30, 170, graphics.LEFT | graphics.TOP);
		graphics.setColor(0, 0, 0);
		graphics.fillRect(wipeProgress, 170, 200, 100);
		wipeProgress+=10;
		if(wipeProgress>176){
			break;
		}
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(50);
	}
	Thread.sleep(2000);
	// Image 18 is shown for 2 seconds before the menu starts.
	graphics.drawImage(images[18-1], 0, 0, graphics.LEFT | graphics.TOP);
	canvas.repaint();
	canvas.serviceRepaints();
	Thread.sleep(2000);
	menu();
	main();
	
	
	
	GameMidlet.fw.destroyApp(true);
	}
}
