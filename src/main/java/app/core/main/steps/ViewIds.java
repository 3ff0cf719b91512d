/*
 * Holds the BMI screen's view ids: the gauge, the result texts, the age, height and weight inputs,
 * the gender radio group and the action button.
 */
package app.core.main.steps;

import com.weldeza.stepcount.R;

/** The BMI screen's views (app.cynotia.CynotiaFragment). */
public final class ViewIds {
    public static final int gaugeView = R.id.bmi_gauge;
    public static final int bmiText = R.id.bmi_text;
    public static final int valueLabel = R.id.bmi_value_label;
    public static final int ageInput = R.id.bmi_age_input;
    public static final int heightInput = R.id.bmi_height_input;
    public static final int weightInput = R.id.bmi_weight_input;
    public static final int genderGroup = R.id.bmi_gender_group;
    /**
     * The male button's id serves as the selected gender id, and the female button's id as the
     * default. Code that compares the group's checked id against these two gets male and female in
     * that order.
     */
    public static final int selectedGenderId = R.id.bmi_gender_male;
    public static final int defaultGenderId = R.id.bmi_gender_female;
    public static final int actionButton = R.id.bmi_action_button;
}
