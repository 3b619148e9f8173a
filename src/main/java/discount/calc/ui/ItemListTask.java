package discount.calc.ui;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

import com.google.gson.reflect.TypeToken;

import discount.calc.ui.model.ListItem;

import java.util.ArrayList;

/**
 * Typed subclass for a list of items.
 */
public class ItemListTask extends TypeToken<ArrayList<ListItem>> {

    /**
     * Constructor
     */
    public ItemListTask(DiscountCalculator dc) {
    }
}
