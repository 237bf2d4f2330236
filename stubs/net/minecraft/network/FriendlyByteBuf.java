// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writer, reader;

    public FriendlyByteBuf writeByte(int b) {
        if (writer == data.length)
            data = Arrays.copyOf(data, data.length * 2);
        data[writer++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (reader >= writer)
            throw new IndexOutOfBoundsException("FriendlyByteBuf: read past end");
        return data[reader++];
    }

    public FriendlyByteBuf writeInt(int v) {
        for (int s = 24; s >= 0; s -= 8)
            writeByte(v >> s);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++)
            v = (v << 8) | (readByte() & 0xFF);
        return v;
    }

    public FriendlyByteBuf writeLong(long v) {
        writeInt((int) (v >> 32));
        return writeInt((int) v);
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    public FriendlyByteBuf writeDouble(double v) {
        return writeLong(Double.doubleToLongBits(v));
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        return writeByte(v ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeInt(b.length);
        for (byte x : b)
            writeByte(x);
        return this;
    }

    public String m_130277_() {
        byte[] b = new byte[readInt()];
        for (int i = 0; i < b.length; i++)
            b[i] = readByte();
        return new String(b, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null)
            writeCompound(tag);
        return this;
    }

    public CompoundTag m_130260_() {
        return readBoolean() ? readCompound() : null;
    }

    private void writeCompound(CompoundTag tag) {
        writeInt(tag.values.size());
        tag.values.forEach((k, v) -> {
            m_130070_(k);
            if (v instanceof Double d)
                writeByte(1).writeDouble(d);
            else if (v instanceof String s)
                writeByte(2).m_130070_(s);
            else if (v instanceof Boolean b)
                writeByte(3).writeBoolean(b);
            else if (v instanceof Integer i)
                writeByte(4).writeInt(i);
            else if (v instanceof CompoundTag c) {
                writeByte(5);
                writeCompound(c);
            } else
                throw new IllegalArgumentException("FriendlyByteBuf: cannot write " + v);
        });
    }

    private CompoundTag readCompound() {
        CompoundTag tag = new CompoundTag();
        for (int n = readInt(); n > 0; n--) {
            String k = m_130277_();
            switch (readByte()) {
                case 1 -> tag.values.put(k, readDouble());
                case 2 -> tag.values.put(k, m_130277_());
                case 3 -> tag.values.put(k, readBoolean());
                case 4 -> tag.values.put(k, readInt());
                default -> tag.values.put(k, readCompound());
            }
        }
        return tag;
    }
}
