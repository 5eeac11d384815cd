// Stand-in for the premium SDK's rate dialog button style (an ad and billing service, not to be had here): keeps
// the main button colour, the one colour App sets.
package unnamed;

public class RateButtonStyle {

    public final Integer mainButtonColor;

    public RateButtonStyle(Integer mainButtonColor, Integer textColor, Integer borderColor,
            Integer unselectedTextColor, Integer unfocusedBorderColor, Integer unselectedBorderColor) {
        this.mainButtonColor = mainButtonColor;
    }

    public static class Builder {

        public Integer mainButtonColor;
        public Integer textColor;
        public Integer borderColor;
        public Integer unselectedTextColor;
        public Integer unfocusedBorderColor;
        public Integer unselectedBorderColor;
    }
}
