package mt.aps.bham.diffractionX.manager;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;

/**
 * Handles all Button placement and button press detection.
 * Also handles any change in the view that is required by button presses (disabling buttons ect).
 */
public class ButtonManager {
	
	private ImageManager imageManager;
	
	//Button Y position up desired canvas position
	private int buttonTabSubDivisions = 31;
	/**
	 * 625 + 5*64/2 = 785, using Button.textureWidth as it stands when this field is set.
	 */
	private float buttonXPosition = Values.X_COORD_UI + 5 * Button.textureWidth/2;
	
	//Buttons to store and control the explanation and settings tab(s) open/close.
	public Button[] tabButtons;
	
	//Buttons within Explanation tab.
	public Button[] tab1Buttons;
	
	//Buttons within Settings tab.
	public Button[] tab2Buttons;
	
	public Button helpButton;
	public Button wikiButton;	
	public Button gestureButton;	
	
	//Constructor
	public ButtonManager(ImageManager imageManager){
	
		// addButtons reads texture widths from imageManager, so those textures must be assigned
		// before construction.
		this.imageManager = imageManager;
		
		// handlePress reaches these by index, so the slot order below matters.
		this.tab1Buttons = new Button[3];
		this.tab2Buttons = new Button[2];
		this.tabButtons = new Button[4];
		
		this.addButtons();

	}
		
	private void addButtons(){		
		
		//Explanation Tab Buttons
		tab1Buttons[0] = new Button(buttonXPosition, 7 * buttonTabSubDivisions, 11, Togglables.showVariables);
		// Ids 11 to 13 and 21 to 22 select the handlePress cases. Rows are multiples of 31: 217,
		// 124 and 31.
		tab1Buttons[1] = new Button(buttonXPosition, 4 * buttonTabSubDivisions, 12, Togglables.showUnitCell);
		tab1Buttons[2] = new Button(buttonXPosition, 1 * buttonTabSubDivisions, 13, Togglables.showConstructive);
		
		//Settings Tab Buttons
		tab2Buttons[0] = new Button(buttonXPosition, 16 * buttonTabSubDivisions, 21, Togglables.showMiddleLayer);
		tab2Buttons[1] = new Button(buttonXPosition, 7 * buttonTabSubDivisions, 22, Togglables.showMovable);
		
		//Explanation Tab Buttons - Open and Close
		tabButtons[0] = new Button((Values.X_COORD_UI - imageManager.explanationTab1OpenedButton.getWidth()), 500,
				imageManager.explanationTab1ClosedButton.getWidth(), 208);
		
		// Each open and close pair shares a y; slots 0 and 2 sit left of x 625, and slots 1 and 3
		// sit left of x 1250.
		tabButtons[1] = new Button((Values.ORTH_SCREEN_WIDTH - imageManager.explanationTab1ClosedButton.getWidth()), 500,
				imageManager.explanationTab1OpenedButton.getWidth(), 208);
		
		//Settings Tab Buttons - Open and Close
		tabButtons[2] = new Button((Values.X_COORD_UI - imageManager.settingsTab2OpenedButton.getWidth()), 250,
				imageManager.settingsTab2ClosedButton.getWidth(), 208);
		
		tabButtons[3] = new Button((Values.ORTH_SCREEN_WIDTH - imageManager.settingsTab2ClosedButton.getWidth()), 250,
				imageManager.settingsTab2OpenedButton.getWidth(), 208);
				
		//Help, Wiki and Gesture Buttons
		helpButton = new Button(Values.ORTH_SCREEN_WIDTH + imageManager.helpButton.getWidth()/2, imageManager.helpButton.getHeight()/4, 31, true);
		// Ids 31 and 32 match no handlePress case, so these buttons only toggle their own texture.
		wikiButton = new Button(1093f, 562f, 32, false);
		gestureButton = new Button(1197f, imageManager.helpButton.getHeight()/4, 31, true);
	}
	
	/**
	 * Method that detects which button was pressed then toggles the button.
	 * This also updates the Togglables Class which stops or enables certain options
	 * I.e. toogleshow.
	 * @param button activated button
	 */
	public void handlePress(Button button){
		
		switch(button.id){
		
		//Explanation Tab Buttons
		case 11:
			// Unlike case 12, this flag flips even when the button is disabled.
			if (Togglables.showVariables) { 
				Togglables.showVariables = false;
			} else {
				Togglables.showVariables = true;
			}
			break;
			
		case 12:
			//Makes sure button is enabled otherwise does nothing
			if (tab1Buttons[1].isActive) {
				if (Togglables.showUnitCell) {
					Togglables.showUnitCell = false;
				} else {
					Togglables.showUnitCell = true;
				}
			}
			break;
			
		case 13:
			//Makes sure button is enabled otherwise does nothing
			if (tab1Buttons[2].isActive) {
				if (Togglables.showConstructive) {
					Togglables.showConstructive = false;
				} else {
					Togglables.showConstructive = true;
				}
			}
			break;

		//Settings Tab Buttons	
		case 21:
			if (Togglables.showMiddleLayer) {
				Togglables.showMiddleLayer = false;
			} else {
				Togglables.showMiddleLayer = true;
			}
			
			//Toggle all other dependent options off and remove influence on other buttons e.g disable/enable
			if (Togglables.showMovable){Togglables.showMovable = false;}
			if (Togglables.showLayersBelow){Togglables.showLayersBelow = false;}
			if (Togglables.showConstructive){Togglables.showConstructive = false;}
			// The middle layer and the movable layer are exclusive, so toggling the middle layer
			// clears the movable state.
			if (tab2Buttons[1].isOn) {tab2Buttons[1].pressed();}
			if (!tab1Buttons[1].isActive) {tab1Buttons[1].setDisabled(false);}
			// Buttons are re-enabled before pressing, because pressed() ignores inactive buttons.
			if (!tab1Buttons[2].isActive) {tab1Buttons[2].setDisabled(false);}
			if (tab1Buttons[2].isOn) {tab1Buttons[2].pressed();}

			break;
			
		case 22:
			if (Togglables.showMovable) {
				Togglables.showMovable = false;
				// setDisabled(false) shows the off texture but leaves isOn untouched.
				tab1Buttons[1].setDisabled(false);
				tab1Buttons[2].setDisabled(false);
			} else {
				Togglables.showMovable = true;
				// Disabling also forces isOn false on buttons 12 and 13.
				tab1Buttons[1].setDisabled(true);
				tab1Buttons[2].setDisabled(true);
			}
			
			//Toggle all other dependent options off 
			if (Togglables.showMiddleLayer) {Togglables.showMiddleLayer = false;}
			if (Togglables.showLayersBelow) {Togglables.showLayersBelow = false;}
			if (Togglables.showConstructive) {Togglables.showConstructive = false;}
			if (Togglables.showUnitCell) {
				Togglables.showUnitCell = false;
				// When the movable layer was just switched on, button 12 is already disabled, so
				// this press is ignored.
				tab1Buttons[1].pressed();
			}
			// Keeps the middle-layer button off while the movable layer changes.
			if (tab2Buttons[0].isOn) {tab2Buttons[0].pressed();}

			break;
		}
		//Toggles the activated buttons.
		button.pressed();
			
	}	
	
		
}
