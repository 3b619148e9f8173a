package discount.calc.ui.model;

/**
 * An item of the list that ItemListTask types.
 */
public class ListItem {
}
