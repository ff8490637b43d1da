/*
 * Money-amount input filter that runs DigitsKeyListener's digit-and-single-dot filtering first,
 * then applies a leading-zero rule and limits on integer and fractional digits. The chained
 * setters change the limits used by later filter calls; the defaults are 9 integer and 2
 * fractional digits. filter rebuilds the resulting text to check the integer length, then checks
 * the fractional length based on where the dot sits.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 货币输入框过滤器，只能输入连续数字串；
 * 控制整数位数和小数位数（默认9位整数，2位小数）；
 */
public class MoneyValueFilter extends DigitsKeyListener {

  private static final String TAG = "MoneyValueFilter";

  private int digits = 2;
  private int integer = 9;

  public MoneyValueFilter() {
    // Unsigned with decimals allowed, so the parent filter strips any minus sign.
    super(false, true);
  }

  public MoneyValueFilter setDigits(int d) {
    digits = d;
    return this;
  }

  public MoneyValueFilter setInteger(int integ) {
    integer = integ;
    return this;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    CharSequence out = super.filter(source, start, end, dest, dstart, dend);

    // if changed, replace the source
    if (out != null) {
      source = out;
      start = 0;
      end = out.length();
    }

    int len = end - start;

    // if deleting, source is empty
    // and deleting can't break anything
    if (len == 0) {
      return source;
    }

    //a,第一个数字为. 补充成0.
    if (source.toString().equals(".") && dstart == 0) {
      return "0.";
    }
    //b，内容为0时，只能输入.
    else if (!source.toString().equals(".") && dest.toString().equals("0")) {
      return "";
    }

    //原本的数字串和输入。
    int dLen = dest.length();
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(dest.subSequence(0, dstart))
        .append(source.subSequence(start, end))
        .append(dest.subSequence(dend, dLen));

    //整数位为pos之前的部分
    int builderLen = builder.length();
    int pos = 0;
    for (pos = 0; pos < builderLen; pos++) {
      if (builder.charAt(pos) == '.') {
        break;
      }
    }
    CharSequence intA = builder.subSequence(0, pos);

    //限制整数位数
    if (intA.length() > integer) {
      return "";
    }

    //如果含有“.” 看看小数位。
    for (pos = 0; pos < dstart; pos++) {
      if (dest.charAt(pos) == '.') {
        //已经存在"."，输入在小数部分，控制小数位。
        pos++;
        // pos now points just past the existing dot; typing one digit at the end of "1.2" gives 3
        // - 2 + 1 = 2 and is accepted, while the same in "1.23" gives 3 and is rejected.
        int fraceA = dLen - pos + len;
        if (fraceA > digits) {
          return "";
        } else {
          return new SpannableStringBuilder(source, start, end);
        }
      }
    }

    //如果输入的含有“.”，检查一下小数位。
    for (pos = start; pos < end; pos++) {
      if (source.charAt(pos) == '.') {
        // only one dot is allowed
        pos++;
        // Counts the digits after the typed dot plus the dest text after dend; a dot inserted at
        // index 2 of "12345" leaves 3 fractional digits and is rejected, while at index 3 it
        // leaves 2.
        int fraceA = end - pos + dLen - dend;
        if (fraceA > digits) {
          return "";
        } else {
          break;
        }
      }
    }

    // if the dot is after the inserted part,
    // nothing can break
    return new SpannableStringBuilder(source, start, end);
  }
}
