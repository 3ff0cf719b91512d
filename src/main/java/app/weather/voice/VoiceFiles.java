/*
 * Maps a number's magnitude, 0 to 100, to its clip path, so -7 gives number/num7.mp3; anything
 * else gives an empty path.
 */
package app.weather.voice;

import voice.control.util.VoicePaths;

public class VoiceFiles {

    public static String getNumberPath(int number) {
        if (number < 0) {
            number = Math.abs(number);
        }
        if (number < 0 || number > 100) {
            return "";
        }
        return VoicePaths.getTemplatePath() + "number/num" + number + ".mp3";
    }

}
