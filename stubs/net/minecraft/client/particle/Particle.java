// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected int f_107224_, f_107225_;
    protected boolean f_107220_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
        f_107225_ = (int) (4.0 / (Math.random() * 0.9 + 0.1));
    }

    /**
     * Moves by its velocity alone; the game's Particle also applies gravity, friction and block
     * collision.
     */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            f_107220_ = true;
            return;
        }
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
    }

    public boolean m_107276_() {
        return !f_107220_;
    }

    public abstract ParticleRenderType m_7556_();
}
