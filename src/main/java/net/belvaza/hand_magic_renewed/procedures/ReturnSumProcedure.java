/*
 * Evaluates first, symbolfirst, second, symbolsecond, third as a two-operator expression, applying
 * * and / before + and -; operators of equal precedence run left to right. Null symbols give 0,
 * and any pair not listed, such as an unknown symbol, falls back to the plain sum of all three.
 */
package net.belvaza.hand_magic_renewed.procedures;

public class ReturnSumProcedure {
	public static double execute(double first, double second, double third, String symbolfirst, String symbolsecond) {
		if (symbolfirst == null || symbolsecond == null)
			return 0;
		if (symbolfirst.equals("+") && symbolsecond.equals("+")) {
			return first + second + third;
		} else if (symbolfirst.equals("+") && symbolsecond.equals("-")) {
			return first + second - third;
		} else if (symbolfirst.equals("+") && symbolsecond.equals("*")) {
			// The second operator binds tighter here, so 2, 3, 4 with '+' and '*' gives 2 + 12 =
			// 14, not 20.
			return first + second * third;
		} else if (symbolfirst.equals("+") && symbolsecond.equals("/")) {
			return first + second / third;
		} else if (symbolfirst.equals("-") && symbolsecond.equals("-")) {
			return first - second - third;
		} else if (symbolfirst.equals("-") && symbolsecond.equals("+")) {
			return first - second + third;
		} else if (symbolfirst.equals("-") && symbolsecond.equals("*")) {
			return first - second * third;
		} else if (symbolfirst.equals("-") && symbolsecond.equals("/")) {
			return first - second / third;
		} else if (symbolfirst.equals("*") && symbolsecond.equals("*")) {
			return first * second * third;
		} else if (symbolfirst.equals("*") && symbolsecond.equals("+")) {
			return first * second + third;
		} else if (symbolfirst.equals("*") && symbolsecond.equals("-")) {
			return first * second - third;
		} else if (symbolfirst.equals("*") && symbolsecond.equals("/")) {
			// Grouping second / third first gives the same value as left to right, apart from
			// floating-point rounding. A zero third gives an infinite or NaN result under IEEE
			// double rules.
			return first * (second / third);
		} else if (symbolfirst.equals("/") && symbolsecond.equals("/")) {
			return first / second / third;
		} else if (symbolfirst.equals("/") && symbolsecond.equals("+")) {
			return first / second + third;
		} else if (symbolfirst.equals("/") && symbolsecond.equals("-")) {
			return first / second - third;
		} else if (symbolfirst.equals("/") && symbolsecond.equals("*")) {
			return first / second * third;
		} else {
			return first + second + third;
		}
	}
}
