package atheria.fewizz.trade.inventory;

import com.github.norlarel.fixerapi.ClickRulesTest;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.InventoryBasic;

/** A trade window, known to ClickRules by this class name. */
public class ContainerTradeAbstract extends ClickRulesTest.Window {

    /**
     * The nine trade slots come first, so window slot 9 is hotbar slot 0.
     */
    public ContainerTradeAbstract(InventoryPlayer inventory) {
        super(new InventoryBasic(9), 9, inventory);
    }
}
