package app.reward.text;

import java.util.Random;

import app.startup3.StringDecoder;

/**
 * 随机字符
 */
public final class RandomText {
   public static final RandomText INSTANCE = new RandomText();

   public final String generate(int length) {
      String baseString = StringDecoder.decode("");
      Random random = new Random();
      StringBuffer sb = new StringBuffer();

      for (int i = 0; i < length; ++i) {
         int number = random.nextInt(62);
         sb.append(baseString.charAt(number));
      }

      return sb.toString();
   }
}
