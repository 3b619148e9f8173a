package discount.calc.ui;

/**
 * Input mode for the number input.
 * Either the discount or the taxes can be changed over this interface.
 */
public enum InputMode {
    /**
     * Only DISCOUNT is tested for; any other mode, including a missing one, is saved as a tax.
     */
    DISCOUNT,
    TAXES,
}
