/*
 * Listener for the date row; DateSelectorAdapter only ever calls onDaySelected.
 */
package app.weather.fifthdetail;

public interface DaySelectListener {

    void onDaySelected(int index);

    void onDestroy();

    void loadWeather(String date, int index);
}
