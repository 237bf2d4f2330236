// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

// keeps its bytes in the netty ByteBuf it is given, as the host's does
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public ByteBuf writeInt(int v) {
        return source.writeInt(v);
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Writes three ints (12 bytes), whereas the game's buffer packs the position into one
        // long.
        source.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        // Uses a boolean presence flag and its own typed layout, not the NBT binary format that
        // the game's buffer writes.
        source.writeBoolean(tag != null);
        if (tag != null)
            writeCompound(tag);
        return this;
    }

    public CompoundTag m_130260_() {
        return source.readBoolean() ? readCompound() : null;
    }

    private void writeString(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        source.writeInt(b.length).writeBytes(b);
    }

    private String readString() {
        byte[] b = new byte[readInt()];
        source.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private void writeCompound(CompoundTag tag) {
        source.writeInt(tag.values.size());
        tag.values.forEach((k, v) -> {
            writeString(k);
            if (v instanceof Double d)
                source.writeByte(1).writeDouble(d);
            else if (v instanceof String s) {
                source.writeByte(2);
                writeString(s);
            } else if (v instanceof Boolean b)
                source.writeByte(3).writeBoolean(b);
            else if (v instanceof Integer i)
                source.writeByte(4).writeInt(i);
            else if (v instanceof CompoundTag c) {
                source.writeByte(5);
                writeCompound(c);
            } else
                throw new IllegalArgumentException("FriendlyByteBuf: cannot write " + v);
        });
    }

    private CompoundTag readCompound() {
        CompoundTag tag = new CompoundTag();
        for (int n = readInt(); n > 0; n--) {
            String k = readString();
            switch (source.readByte()) {
                case 1 -> tag.values.put(k, source.readDouble());
                case 2 -> tag.values.put(k, readString());
                case 3 -> tag.values.put(k, source.readBoolean());
                case 4 -> tag.values.put(k, readInt());
                default -> tag.values.put(k, readCompound());
            }
        }
        return tag;
    }
}
