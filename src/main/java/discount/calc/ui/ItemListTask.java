package discount.calc.ui;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

import discount.calc.ui.model.ListItem;

import java.util.ArrayList;

/**
 * Typed subclass for a list of items.
 */
public class ItemListTask extends c.d.f.d0.a_2<ArrayList<ListItem>> {

    /**
     * Constructor
     */
    public ItemListTask(DiscountCalculator dc) {
    }
}
