package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import mt.aps.bham.diffractionX.Values;

/**
 * Class to store and update all beam animations for use by the BeamManager Class.
 * Uses TextureRegion objects to store current frame and Animation Object to calculate which frame needs to be selected.
 */
public class AnimationManager {
	
	/**
	 * Starts at one second rather than zero, so the first frames shown are those at the one-second
	 * mark of each loop.
	 */
	private float stateTime = 1f;
	
	/**
	 * These three fields are overwritten by every generateAnimation call, so after construction
	 * they hold only the last sheet loaded.
	 */
	private Texture texture;
	private TextureRegion[][] regions;			//2D Array of TextureRegions.
	private TextureRegion[] frames;				//1D array of TextureRegions used to create the Animation objects.
	
	//4 TextureRegions to reflect current Frame of each of the beam textures.
	public TextureRegion blackInCurrentFrame;
	public TextureRegion blackOutCurrentFrame;
	public TextureRegion whiteInCurrentFrame;
	public TextureRegion whiteOutCurrentFrame; 
	
	//4 Animations to store all TextureRegions in respective .png files. 
	public Animation<TextureRegion> blackInAnimation;
	public Animation<TextureRegion> blackOutAnimation;
	public Animation<TextureRegion> whiteInAnimation;
	public Animation<TextureRegion> whiteOutAnimation;
	
	//Integer to help update first animation frames properly.
	private int count = 0;
	
	
	/**
	 * A constructor that loads in the animations into its Animation objects.
	 * @param animationSpeed Sets the speed of the animation.
	 * @param frameRows Number of rows within the animation .png file.
	 * @param frameCols Number of columns within the animation .png file.
	 */
	public AnimationManager(float animationSpeed, int frameRows, int frameCols){
		// All four sheets share one grid, so each must split into the same frameRows by frameCols
		// layout.
		blackInAnimation = generateAnimation("img/black.png", animationSpeed, frameRows, frameCols);
		blackOutAnimation = generateAnimation("img/blackRefl.png", animationSpeed, frameRows, frameCols);
		whiteInAnimation = generateAnimation("img/white.png", animationSpeed, frameRows, frameCols);
		whiteOutAnimation = generateAnimation("img/whiteRefl.png", animationSpeed, frameRows, frameCols);
	}
	
		
	/**
	 * Converts an image representing an animation into an animation which can automatically be drawn.
	 * @param textureFile Path to the .png that represents the animation image.
	 * @param animationSpeed Speed of the animation.
	 * @param frameRows Number of rows of frames.
	 * @param frameCols Number of columns of frames.
	 * @return Animation made from the selected .png.
	 */
	private Animation<TextureRegion> generateAnimation(String textureFile, float animationSpeed, int frameRows, int frameCols){
		//Generate texture image representing the animations
		texture = new Texture(Gdx.files.internal(textureFile));
		
		//Split up the aniamtion images into TextureRegions.
		regions = TextureRegion.split(texture, texture.getWidth()/frameCols, texture.getHeight()/frameRows);
		
		//Convert 2D array into 1D array to enable it to be properly constructed.
		frames = new TextureRegion[frameCols*frameRows];
		
		// Frames are flattened row by row, so index = i*frameCols + j; with 2 rows of 3,
		// regions[1][0] becomes frame 3.
		int index = 0;
		for (int i = 0; i<frameRows; i++){
			for (int j = 0; j<frameCols; j++){
				frames[index++] = regions[i][j];
			}
		}
		// animationSpeed is the time each frame is shown, in seconds.
		return new Animation<TextureRegion>(animationSpeed, frames);
	}
	
	
	/**
	 * Sets all current TextureRegions to the current frame of their respective Animation object.
	 */
	public void updateFrames(){
		//When the object is first called (for the first 5 iterations) it doesn't increment the time therefore always at the same frame.
		if (count > Values.INITIAL_DELAY) {
			// The first five calls only advance count, so those calls show the frame at stateTime
			// 1; time accumulates from the sixth call on.
			stateTime += Gdx.graphics.getDeltaTime();
		} else {
			count++;
		}
		// Looping is on, so stateTime grows without bound and the frame index wraps.
		blackInCurrentFrame = blackInAnimation.getKeyFrame(stateTime, true);
		blackOutCurrentFrame = blackOutAnimation.getKeyFrame(stateTime, true);
		whiteInCurrentFrame = whiteInAnimation.getKeyFrame(stateTime, true);
		whiteOutCurrentFrame = whiteOutAnimation.getKeyFrame(stateTime, true);
	}
}
