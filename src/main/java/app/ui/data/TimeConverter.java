/*
 * Turns an integer value into scaled figures: a distance, a calorie figure and a duration split
 * into whole hours, minutes and seconds. TimeParts holds that split as a value type with equality,
 * hashing and a text form.
 */
package app.ui.data;

import app.startup3.StringDecoder;

public final class TimeConverter {
    public static final TimeConverter INSTANCE = new TimeConverter();
    public static final TimeConverter Companion = INSTANCE;

    public static final class TimeParts {
        public final int hours;
        public final int minutes;
        public final int seconds;

        public TimeParts(int hours, int minutes, int seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public final int component1() {
            return this.hours;
        }

        public final int component2() {
            return this.minutes;
        }

        public final int component3() {
            return this.seconds;
        }

        public final int getHours() {
            return this.hours;
        }

        public final int getMinutes() {
            return this.minutes;
        }

        public final int getSeconds() {
            return this.seconds;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeParts)) {
                return false;
            }
            TimeParts timeParts = (TimeParts) obj;
            return this.hours == timeParts.hours && this.minutes == timeParts.minutes && this.seconds == timeParts.seconds;
        }

        public int hashCode() {
            // Example: (1, 40, 0) hashes to (31 + 40) * 31 + 0 = 2201.
            return (((this.hours * 31) + this.minutes) * 31) + this.seconds;
        }

        public String toString() {
            return StringDecoder.decode("") + this.hours + StringDecoder.decode("") + this.minutes + StringDecoder.decode("") + this.seconds + ')';
        }
    }

    public static float toDistance(int value) {
        // Example: 5000 gives 5000 * 0.6 / 1000 = 3.0.
        return ((float) (value * 0.6f)) / 1000.0f;
    }

    public static float toCalories(int value) {
        // Example: 5000 gives 5000 * 0.6 * 60 * 1.036 / 1000 = 186.48.
        return ((float) (value * 0.6f * 60.0f * 1.036f)) / 1000.0f;
    }

    public static TimeParts toDuration(int value) {
        // Multiplying back by 1000 gives about value * 0.6 seconds; example: 10000 gives about
        // 6000 s, truncated to 1 hour, (6000 / 60) % 60 = 40 minutes and 6000 % 60 = 0 seconds.
        float seconds = toDistance(value) * 1000;
        return new TimeParts((int) (seconds / 3600), (int) ((seconds / 60) % 60), (int) (seconds % 60));
    }
}
