package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

public class ReturnSmallSumProcedure {
	public static String execute(double masterya, double masteryanumber, double thewando, double thewandonumber, String commandia, String holodno, String teplo) {
		if (commandia == null || holodno == null || teplo == null)
			return "";
		String command = "";
		command = commandia;
		command = command.replace("%" + holodno + new DecimalFormat("##").format(masterya) + " + " + teplo + new DecimalFormat("##").format(thewando) + "%",
				new DecimalFormat("##").format(masteryanumber + thewandonumber));
		command = command.replace("%" + holodno + new DecimalFormat("##").format(masterya) + " - " + teplo + new DecimalFormat("##").format(thewando) + "%",
				new DecimalFormat("##").format(masteryanumber - thewandonumber));
		command = command.replace("%" + holodno + new DecimalFormat("##").format(masterya) + " * " + teplo + new DecimalFormat("##").format(thewando) + "%",
				new DecimalFormat("##").format(masteryanumber * thewandonumber));
		command = command.replace("%" + holodno + new DecimalFormat("##").format(masterya) + " / " + teplo + new DecimalFormat("##").format(thewando) + "%",
				new DecimalFormat("##").format(masteryanumber / thewandonumber));
		command = command.replace("%" + teplo + new DecimalFormat("##").format(thewando) + " + " + holodno + new DecimalFormat("##").format(masterya) + "%",
				new DecimalFormat("##").format(thewandonumber + masteryanumber));
		command = command.replace("%" + teplo + new DecimalFormat("##").format(thewando) + " - " + holodno + new DecimalFormat("##").format(masterya) + "%",
				new DecimalFormat("##").format(thewandonumber - masteryanumber));
		command = command.replace("%" + teplo + new DecimalFormat("##").format(thewando) + " * " + holodno + new DecimalFormat("##").format(masterya) + "%",
				new DecimalFormat("##").format(thewandonumber * masteryanumber));
		command = command.replace("%" + teplo + new DecimalFormat("##").format(thewando) + " / " + holodno + new DecimalFormat("##").format(masterya) + "%",
				new DecimalFormat("##").format(thewandonumber / masteryanumber));
		return command;
	}
}
