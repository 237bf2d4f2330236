/*
 * Replaces arithmetic placeholders in a command string with the rounded result of applying the
 * operator to two numbers. A placeholder is '%', one prefix and its whole-number index, then ' +
 * ', ' - ', ' * ' or ' / ' with single spaces, then the other prefix and index, then '%'. Both
 * operand orders are handled, so '%b2 - a1%' gives second minus first.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

public class ReturnSmallSumProcedure {
	public static String execute(double firstindex, double firstnumber, double secondindex, double secondnumber, String command, String firstprefix, String secondprefix) {
		if (command == null || firstprefix == null || secondprefix == null)
			return "";
		// Indices and results both go through DecimalFormat("##"), which prints no fraction digits
		// and rounds half-even. With prefixes a and b, indices 1 and 2 and numbers 7 and 2, '%a1 /
		// b2%' becomes '4', because 3.5 rounds to 4.
		command = command.replace("%" + firstprefix + new DecimalFormat("##").format(firstindex) + " + " + secondprefix + new DecimalFormat("##").format(secondindex) + "%",
				new DecimalFormat("##").format(firstnumber + secondnumber));
		command = command.replace("%" + firstprefix + new DecimalFormat("##").format(firstindex) + " - " + secondprefix + new DecimalFormat("##").format(secondindex) + "%",
				new DecimalFormat("##").format(firstnumber - secondnumber));
		command = command.replace("%" + firstprefix + new DecimalFormat("##").format(firstindex) + " * " + secondprefix + new DecimalFormat("##").format(secondindex) + "%",
				new DecimalFormat("##").format(firstnumber * secondnumber));
		// A zero divisor gives an infinite or NaN double. DecimalFormat writes that with its own
		// infinity or NaN symbol rather than throwing.
		command = command.replace("%" + firstprefix + new DecimalFormat("##").format(firstindex) + " / " + secondprefix + new DecimalFormat("##").format(secondindex) + "%",
				new DecimalFormat("##").format(firstnumber / secondnumber));
		command = command.replace("%" + secondprefix + new DecimalFormat("##").format(secondindex) + " + " + firstprefix + new DecimalFormat("##").format(firstindex) + "%",
				new DecimalFormat("##").format(secondnumber + firstnumber));
		command = command.replace("%" + secondprefix + new DecimalFormat("##").format(secondindex) + " - " + firstprefix + new DecimalFormat("##").format(firstindex) + "%",
				new DecimalFormat("##").format(secondnumber - firstnumber));
		command = command.replace("%" + secondprefix + new DecimalFormat("##").format(secondindex) + " * " + firstprefix + new DecimalFormat("##").format(firstindex) + "%",
				new DecimalFormat("##").format(secondnumber * firstnumber));
		command = command.replace("%" + secondprefix + new DecimalFormat("##").format(secondindex) + " / " + firstprefix + new DecimalFormat("##").format(firstindex) + "%",
				new DecimalFormat("##").format(secondnumber / firstnumber));
		return command;
	}
}
