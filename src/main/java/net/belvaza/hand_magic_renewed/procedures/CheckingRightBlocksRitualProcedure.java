/*
 * Decides whether eight blocks around a centre position match eight expected block ids, turning
 * the pattern to suit the centre block's horizontal facing. The facing comes from the centre
 * block's "facing" property. Failing that, it comes from an "axis" enum property, converted to the
 * positive direction along that axis. If the block has neither, the facing is NORTH. Four ids are
 * checked at distance 3 along the x and z axes and four at the diagonals (±2, ±2), all on the
 * centre's y level. SOUTH negates every NORTH offset, WEST maps (dx, dz) to (dz, -dx), and EAST
 * negates WEST.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class CheckingRightBlocksRitualProcedure {
	/**
	 * Each string is a block registry id. The result is true only when all eight blocks match in
	 * the layout chosen by the facing. It is false otherwise, including for an UP or DOWN facing,
	 * which no branch accepts.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, String eightblock, String fifthblock, String firstblock, String fourthblock, String secondblock, String seventhblock, String sixthblock, String thirdblock) {
		// Any missing id fails the whole check up front, before anything is read from the world.
		if (eightblock == null || fifthblock == null || firstblock == null || fourthblock == null || secondblock == null || seventhblock == null || sixthblock == null || thirdblock == null)
			return false;
		// The direction lookup is rebuilt and rerun in each else-if, so the centre state may be
		// read up to four times; each run gives the same answer while the world is unchanged.
		if (new Object() {
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return _bs.m_61143_(_dp);
				_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
				// Only an axis property whose first possible value is a Direction.Axis is used.
				// Every other block falls back to NORTH, so a block with no orientation is checked
				// with the NORTH layout.
				return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis _a ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
			}
		}.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.NORTH) {
			// Ids are lower-cased with Locale.ENGLISH so locale case rules such as the Turkish
			// dotted i cannot alter them. An id with characters ResourceLocation rejects throws
			// instead of returning false. For NORTH with the centre at (10, 64, 10), firstblock is
			// read at (13, 64, 10), secondblock at (7, 64, 10), thirdblock at (10, 64, 13) and
			// fourthblock at (10, 64, 7).
			if ((world.m_8055_(BlockPos.m_274561_(x + 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(firstblock.toLowerCase(java.util.Locale.ENGLISH)))) {
				if ((world.m_8055_(BlockPos.m_274561_(x - 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(secondblock.toLowerCase(java.util.Locale.ENGLISH)))) {
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(thirdblock.toLowerCase(java.util.Locale.ENGLISH)))) {
						if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fourthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
							// NORTH diagonals in (dx, dz) are fifth (+2, +2), sixth (-2, +2),
							// seventh (+2, -2) and eighth (-2, -2); with the centre at (10, 64,
							// 10) the eighth block is read at (8, 64, 8).
							if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fifthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
								if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(sixthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
									if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(seventhblock.toLowerCase(java.util.Locale.ENGLISH)))) {
										if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(eightblock.toLowerCase(java.util.Locale.ENGLISH)))) {
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (new Object() {
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return _bs.m_61143_(_dp);
				_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
				return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis _a ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
			}
		}.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.SOUTH) {
			// SOUTH is NORTH turned half a turn: firstblock moves from x + 3 to x - 3 and the
			// eighth diagonal from (-2, -2) to (+2, +2).
			if ((world.m_8055_(BlockPos.m_274561_(x - 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(firstblock.toLowerCase(java.util.Locale.ENGLISH)))) {
				if ((world.m_8055_(BlockPos.m_274561_(x + 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(secondblock.toLowerCase(java.util.Locale.ENGLISH)))) {
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(thirdblock.toLowerCase(java.util.Locale.ENGLISH)))) {
						if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fourthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
							if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fifthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
								if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(sixthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
									if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(seventhblock.toLowerCase(java.util.Locale.ENGLISH)))) {
										if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(eightblock.toLowerCase(java.util.Locale.ENGLISH)))) {
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (new Object() {
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return _bs.m_61143_(_dp);
				_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
				return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis _a ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
			}
		}.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.WEST) {
			// WEST maps each NORTH offset (dx, dz) to (dz, -dx), so firstblock's (+3, 0) becomes
			// (0, -3) and thirdblock's (0, +3) becomes (+3, 0).
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(firstblock.toLowerCase(java.util.Locale.ENGLISH)))) {
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(secondblock.toLowerCase(java.util.Locale.ENGLISH)))) {
					if ((world.m_8055_(BlockPos.m_274561_(x + 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(thirdblock.toLowerCase(java.util.Locale.ENGLISH)))) {
						if ((world.m_8055_(BlockPos.m_274561_(x - 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fourthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
							if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fifthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
								if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(sixthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
									if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(seventhblock.toLowerCase(java.util.Locale.ENGLISH)))) {
										if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(eightblock.toLowerCase(java.util.Locale.ENGLISH)))) {
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (new Object() {
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return _bs.m_61143_(_dp);
				_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
				return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis _a ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
			}
		}.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.EAST) {
			// EAST negates the WEST offsets, so firstblock is read at z + 3 and the fifth diagonal
			// at (-2, +2).
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(firstblock.toLowerCase(java.util.Locale.ENGLISH)))) {
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 3))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(secondblock.toLowerCase(java.util.Locale.ENGLISH)))) {
					if ((world.m_8055_(BlockPos.m_274561_(x - 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(thirdblock.toLowerCase(java.util.Locale.ENGLISH)))) {
						if ((world.m_8055_(BlockPos.m_274561_(x + 3, y, z))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fourthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
							if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(fifthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
								if ((world.m_8055_(BlockPos.m_274561_(x - 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(sixthblock.toLowerCase(java.util.Locale.ENGLISH)))) {
									if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z + 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(seventhblock.toLowerCase(java.util.Locale.ENGLISH)))) {
										if ((world.m_8055_(BlockPos.m_274561_(x + 2, y, z - 2))).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(eightblock.toLowerCase(java.util.Locale.ENGLISH)))) {
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when the facing is not one of the four horizontal directions or when any of the
		// eight comparisons fails.
		return false;
	}
}
