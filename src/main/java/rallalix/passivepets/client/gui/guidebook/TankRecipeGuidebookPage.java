/*
 * Draws one tank recipe page of the guidebook: a fixed 160 by 42 background, the fish, food and
 * output stacks, and a row of six icons showing the recipe's happiness range. render scales
 * everything by scaleFactor around the page's top-left corner, then passes the bar's area to
 * setupHappinessBar. setupHappinessBar picks a sprite frame for each icon and calls drawIcon or
 * drawAlternatingIcons. The ticks counter goes up once per render call and is the only state that
 * changes; it drives the alternating icons.
 */
package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.recipes.RecipeRange;
import rallalix.passivepets.utils.Bounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TankRecipeGuidebookPage implements GuidebookPage {
	public static final Identifier TEXTURE =
		Identifier.fromNamespaceAndPath("passivepets", "textures/gui/container/tank_recipe.png");
	public static final Identifier HAPPINESS_ICONS =
			Identifier.fromNamespaceAndPath("passivepets", "textures/gui/sprites/container/happiness_index.png");

	/**
	 * Nothing here changes it; 0.7 shrinks the 160 by 42 layout to about 112 by 29 pixels on
	 * screen.
	 */
	private float scaleFactor = 0.7f;
	private final ItemStack fish;
	private final ItemStack food;
	private final RecipeRange happiness;
	private final ItemStack output;
	/**
	 * Counts render calls, not game ticks, so how fast icons alternate depends on how often render
	 * is called.
	 */
	private int ticks;
	
	public TankRecipeGuidebookPage(ItemStack fish, ItemStack food, RecipeRange happiness, ItemStack output) {
		this.fish = fish;
		this.food = food;
		this.happiness = happiness;
		this.output = output;
	}
	
	public TankRecipeGuidebookPage(Item fish, Item food, RecipeRange happiness, Item output) {
		this(new ItemStack(fish), new ItemStack(food), happiness, new ItemStack(output));
	}

	@Override
	public void render(GuiGraphicsExtractor graphics, Bounds bounds, GuidebookScreen screen) {
		graphics.pose().pushMatrix();

		// scale around the top-left corner of the page bounds
		graphics.pose().translate(bounds.getX(), bounds.getY());
		graphics.pose().scale(scaleFactor);
		// Translating back after scaling keeps the page's top-left corner fixed while everything
		// drawn at absolute positions shrinks toward it; without the outer translations the page
		// would shrink toward the screen origin.
		graphics.pose().translate(-bounds.getX(), -bounds.getY());

		// The width and height of bounds are ignored; the layout always uses the 160 by 42 region
		// at the top-left of a 256 by 256 texture.
		var fixedBounds = new Bounds(bounds.getX(), bounds.getY(), 160, 42);
		var uvBackgroundBounds = new Bounds(0, 0, 160, 42);
		
		GuidebookUtils.renderImageIntoBounds(
			graphics, 
			TEXTURE, 
			fixedBounds, uvBackgroundBounds, 256, 256, true
		);
		
		// Offsets are unscaled page pixels; the pose shrinks them along with the background.
		graphics.item(fish, fixedBounds.getX() + 34, fixedBounds.getY() + 11);
		graphics.item(food, fixedBounds.getX() + 73, fixedBounds.getY() + 11);
		graphics.item(output, fixedBounds.getX() + 109, fixedBounds.getY() + 11);
		
		// The bar starts at (60, 31) inside the background and is 54 wide, room for six 9 pixel
		// icons.
		setupHappinessBar(graphics, new Bounds(fixedBounds.getX() + 60, fixedBounds.getY() + 31, 54, 9));
		ticks ++;

		graphics.pose().popMatrix();
	}
	
	/**
	 * Each of the six icons stands for two happiness points, i and i + 1. A point's state is -1
	 * when it is at or below min, 1 when it is above max and 0 otherwise, and the pair of states
	 * picks the frame. Example: min 2 and max 5 give frame 0 for points 1-2, frames 2 and 0
	 * alternating for 3-4, frames 3 and 1 alternating for 5-6, and frame 5 for the last three
	 * icons.
	 */
	private void setupHappinessBar(GuiGraphicsExtractor graphics, Bounds bounds) {
		int min = happiness.min();
		int max = happiness.max();

		for(int i = 1; i <= 12; i += 2) {
			// Integer division maps i = 1, 3, ..., 11 to 0..5, so x steps by 9: 0, 9, ..., 45.
			int x = bounds.getX() + 9 * (i / 2);
			int rangeState = (min >= i) ? -1 : ((max < i) ? 1 : 0);
			// nextRangeState can only be -1 when rangeState is -1, and rangeState is 1 only when
			// nextRangeState is 1, so the branches below cover every case.
			int nextRangeState = (min >= (i + 1)) ? -1 : ((max < (i + 1)) ? 1 : 0);
			
			if(rangeState == -1) {
				if(nextRangeState == -1) {
					drawIcon(graphics, x, bounds.getY(), 0);
				} else if(nextRangeState == 1) {
					drawIcon(graphics, x, bounds.getY(), 1);
				} else {
					drawAlternatingIcons(graphics, x, bounds.getY(), 4, 0);
				}
			} else if(rangeState == 1) {
				drawIcon(graphics, x, bounds.getY(), 5);
			} else {
				if(nextRangeState == 1) {
					drawAlternatingIcons(graphics, x, bounds.getY(), 3, 1);
				} else {
					drawAlternatingIcons(graphics, x, bounds.getY(), 2, 0);
				}
			}
		}
	}
	
	/**
	 * The u coordinate is frame * 9 on a 72 by 9 sheet, so frames 0 to 7 are valid columns; this
	 * class only uses 0 to 5.
	 */
	private void drawIcon(GuiGraphicsExtractor graphics, int x, int y, int frame) {
		GuidebookUtils.renderImageIntoBounds(
			graphics, 
			HAPPINESS_ICONS, 
			new Bounds(x, y, 9, 9), 
			new Bounds(frame * 9, 0, 9, 9), 
			72, 9, true
		);
	}
	private void drawAlternatingIcons(GuiGraphicsExtractor graphics, int x, int y, int ...frames) {
		// Switches between frames[0] and frames[1] every 20 render calls; every caller here passes
		// exactly two frames.
		int frame = frames[(ticks / 20) % 2];

		GuidebookUtils.renderImageIntoBounds(
			graphics, 
			HAPPINESS_ICONS, 
			new Bounds(x, y, 9, 9), 
			new Bounds(frame * 9, 0, 9, 9), 
			72, 9, true
		);
	}
}
