// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.fml.loading;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.StandInResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.PacketQueue;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

// Loads the mod the way Forge would (one client with its integrated server) and plays the player's actions.
public class StandInHost {
    public final List<Class<?>> modClasses;
    public String modId;
    public final List<KeyMapping> keys;
    public final Minecraft mc;
    public final MinecraftServer server;
    public final ServerLevel level;
    public ServerPlayer player;
    public final ClientLevel clientLevel;
    public LocalPlayer clientPlayer;
    private final Zombie mob;
    private Screen lastScreen;

    public StandInHost(String modPackage) throws Exception {
        Bootstrap.m_135870_();
        modClasses = scan(modPackage.replace('.', '/'));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : modClasses)
            if (c.isAnnotationPresent(Mod.class)) {
                modId = c.getAnnotation(Mod.class).value();
                c.getDeclaredConstructor().newInstance();
            }
        for (Class<?> c : modClasses) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (int i = 0; i < ForgeRegistries.ALL.size(); i++)
            modBus.post(new RegisterEvent(ForgeRegistries.ALL.get(i)));
        mc = Minecraft.m_91087_();
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Client setup runs right after common setup on the same thread, with none of Forge's
        // parallel dispatch across mods.
        modBus.post(new FMLClientSetupEvent());
        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keys = keyEvent.getMappings();
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));

        server = new MinecraftServer(StandInResourceManager.SERVER_DATA);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        for (PreparableReloadListener listener : reload.getListeners())
            listener.standInReload(server.m_177941_());

        level = server.m_129783_();
        clientLevel = new ClientLevel(level);
        mc.f_91073_ = clientLevel;
        spawnPlayers(null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(clientPlayer));
        mob = new Zombie(level);
        mob.m_6034_(1.5, 64, 0.5);
        level.m_7967_(mob);
        settle();
    }

    // a new server player at the spawn point (with the UUID it had, on respawn) and the client's local player
    private void spawnPlayers(UUID uuid) {
        player = new ServerPlayer(level, "Dev");
        if (uuid != null)
            player.m_20084_(uuid);
        player.m_6034_(0.5, 64, 0.5);
        player.gatherCapabilities();
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        PacketQueue.connectedPlayer = player;
        clientPlayer = new LocalPlayer(clientLevel, "Dev");
        clientPlayer.m_20084_(player.m_20148_());
        clientPlayer.m_6034_(0.5, 64, 0.5);
        clientPlayer.gatherCapabilities();
        clientLevel.m_7967_(clientPlayer);
        mc.f_91074_ = clientPlayer;
    }

    // death and respawn: the server removes the player entity (its capabilities are invalidated), makes a new one
    // with an empty inventory, and fires PlayerEvent.Clone so mods can copy their data; the client gets a new player
    public void respawn() {
        ServerPlayer old = player;
        level.entities.remove(old);
        server.m_6846_().m_11314_().remove(old);
        old.invalidateCaps();
        clientLevel.entities.remove(clientPlayer);
        spawnPlayers(old.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        settle();
    }

    private static List<Class<?>> scan(String packagePath) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = StandInHost.class.getClassLoader();
        // every classpath root holding the package (under a test runner, test classes share the mod's package)
        for (URL url : java.util.Collections.list(loader.getResources(packagePath))) {
            Path root = Paths.get(url.toURI());
            Path base = root;
            for (String ignored : packagePath.split("/"))
                base = base.getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String name = base.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                    found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return found;
    }

    // what the integrated server sends after each step: packets, then the inventory and open menu slots
    private void settle() {
        // Every inventory slot, and each slot of a menu open on both sides with the same f_38840_,
        // is copied from server to client on each step, where the game syncs through slot-change
        // packets.
        PacketQueue.pump();
        Inventory from = player.m_150109_(), to = clientPlayer.m_150109_();
        for (int i = 0; i < from.m_6643_(); i++)
            to.m_6836_(i, from.m_8020_(i).m_41777_());
        to.f_35977_ = from.f_35977_;
        AbstractContainerMenu open = player.f_36096_, shown = clientPlayer.f_36096_;
        if (open != null && shown != null && open.f_38840_ == shown.f_38840_)
            for (int i = 0; i < Math.min(open.f_38839_.size(), shown.f_38839_.size()); i++)
                shown.f_38839_.get(i).m_5852_(open.f_38839_.get(i).m_7993_().m_41777_());
    }

    private List<Player> bothSides() {
        return List.of(clientPlayer, player);
    }

    public void runCommand(String command) {
        server.m_129892_().m_230957_(new CommandSourceStack(player::m_213846_, player.m_20182_(), player.m_20155_(),
                level, 4, "Dev", player.m_5446_(), server, player), command);
        settle();
    }

    public KeyMapping key(String name) {
        for (KeyMapping k : keys)
            if (k.m_90860_().equals(name) || k.m_90860_().equals("key.hand_magic_renewed." + name))
                return k;
        throw new IllegalArgumentException("no key mapping " + name);
    }

    // "escape" closes the open screen (and, like the close packet, the server player's menu)
    public void pressKey(String name) {
        if (name.equals("escape")) {
            if (mc.f_91080_ != null)
                mc.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
            if (mc.f_91080_ == null && player.f_36096_ != null)
                PacketQueue.TO_SERVER.add(player::m_6915_);
        } else if (mc.f_91080_ == null) // with a screen open, keys go to the screen
            key(name).standInPress();
        tick(1);
    }

    public void hold(String hand, String itemId, int count) {
        ItemStack stack = itemId.equals("air") ? ItemStack.f_41583_ : new ItemStack(item(itemId), count);
        player.m_21008_(hand(hand), stack);
        settle();
    }

    // the swap-hands key: the main-hand and off-hand stacks change places
    public void swap() {
        ItemStack main = player.m_21205_();
        player.m_21008_(InteractionHand.MAIN_HAND, player.m_21206_());
        player.m_21008_(InteractionHand.OFF_HAND, main);
        settle();
    }

    public void use() {
        for (Player p : bothSides()) {
            // Both sides run the use back to back on one thread, client player first; when post
            // returns true for a side, only that side skips the use.
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND)))
                continue;
            ItemStack stack = p.m_21205_();
            if (!stack.m_41619_())
                p.m_21008_(InteractionHand.MAIN_HAND, stack.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).m_19095_());
        }
        settle();
    }

    public void useOn(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        for (Player p : bothSides()) {
            Level l = p.m_9236_();
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, pos)))
                continue;
            BlockHitResult hit = new BlockHitResult(new Vec3(x + 0.5, y + 1, z + 0.5), Direction.UP, pos, false);
            BlockState state = l.m_8055_(pos);
            InteractionResult r = state.m_60734_().m_6227_(state, l, pos, p, InteractionHand.MAIN_HAND, hit);
            ItemStack stack = p.m_21205_();
            if (r == InteractionResult.PASS && !stack.m_41619_())
                stack.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, hit));
        }
        settle();
    }

    public void eat() {
        for (Player p : bothSides()) {
            ItemStack stack = p.m_21205_();
            if (stack.m_41619_())
                continue;
            // Eating ends at once: there is no use duration, and only the Finish event is posted,
            // without Forge's Start and Tick events.
            ItemStack before = stack.m_41777_();
            ItemStack result = stack.m_41720_().m_5922_(stack, p.m_9236_(), p);
            LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(p, before, result);
            MinecraftForge.EVENT_BUS.post(event);
            p.m_21008_(InteractionHand.MAIN_HAND, event.getResultStack());
        }
        settle();
    }

    public void craft(String itemId) {
        Item item = item(itemId);
        ItemStack stack = new ItemStack(item, 1);
        // No recipe is checked and no crafting event is posted; the item is made from nothing and
        // given to the player.
        item.m_7836_(stack, level, player);
        ItemHandlerHelper.giveItemToPlayer(player, stack);
        settle();
    }

    // a brewing stand with one bottle of the potion and the ingredient; what it brews goes to the inventory
    public ItemStack brew(String potionId, String ingredientId) {
        ItemStack bottle = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ForgeRegistries.POTIONS.getValue(new ResourceLocation(potionId)));
        // The output comes straight from BrewingRecipeRegistry, with no brewing stand block and
        // none of Forge's brewing events.
        ItemStack out = BrewingRecipeRegistry.getOutput(bottle, new ItemStack(item(ingredientId)));
        if (!out.m_41619_())
            ItemHandlerHelper.giveItemToPlayer(player, out.m_41777_());
        settle();
        return out;
    }

    public void setBlock(int x, int y, int z, String blockId, String facing) {
        if (!ForgeRegistries.BLOCKS.containsKey(id(blockId)))
            throw new IllegalArgumentException("no block " + blockId);
        BlockState state = ForgeRegistries.BLOCKS.getValue(id(blockId)).m_49966_();
        if (facing != null && state.m_61138_(HorizontalDirectionalBlock.f_54117_))
            state = state.m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.m_122402_(facing));
        level.m_7731_(new BlockPos(x, y, z), state, 3);
        settle();
    }

    public List<ItemStack> breakBlock(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = level.m_8055_(pos);
        // Drops go straight into the inventory instead of into the world as item entities, and no
        // block break event is posted.
        List<ItemStack> drops = Block.m_49869_(state, level, pos, level.m_7702_(pos));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        for (ItemStack drop : drops)
            ItemHandlerHelper.giveItemToPlayer(player, drop.m_41777_());
        settle();
        return drops;
    }

    public void attack() {
        player.m_5706_(mob);
        settle();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Server and client ticks alternate on one thread, server first, and packets are
            // delivered only by settle at the end of each tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            level.m_8793_(() -> true);
            tickPlayer(player);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            tickPlayer(clientPlayer);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            mc.f_91061_.m_107388_();
            mc.standInRunTasks();
            settle();
        }
    }

    private void tickPlayer(Player p) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        p.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
    }

    public List<String> render() {
        GuiGraphics g = new GuiGraphics(mc);
        g.standInDrawn.addAll(mc.f_91061_.standInDrawn());
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(mc.m_91268_(), g));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(mc.m_91268_(), g));
        if (mc.f_91080_ != null)
            mc.f_91080_.m_88315_(g, 0, 0, 0f);
        return g.standInDrawn;
    }

    public void click(int n) {
        List<AbstractButton> buttons = new ArrayList<>();
        if (mc.f_91080_ != null)
            for (Object child : mc.f_91080_.m_6702_())
                if (child instanceof AbstractButton b)
                    buttons.add(b);
        if (n < 0 || n >= buttons.size())
            throw new IllegalArgumentException("the open screen has " + buttons.size() + " buttons");
        buttons.get(n).m_5691_();
        settle();
    }

    public List<String> jei() throws Exception {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : modClasses)
            if (c.isAnnotationPresent(JeiPlugin.class))
                plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
        return mezz.jei.StandInJei.run(plugins);
    }

    // what the player saw or heard since the last call, and the packets that went through
    public List<String> drain() {
        List<String> out = new ArrayList<>();
        for (Player p : bothSides()) {
            out.addAll(p.standInShown);
            p.standInShown.clear();
        }
        for (Level l : List.<Level>of(level, clientLevel)) {
            String side = l.m_5776_() ? "client " : "server ";
            l.standInSounds.forEach(s -> out.add("[sound] " + side + s));
            l.standInParticles.forEach(s -> out.add("[particle] " + side + s));
            l.standInSounds.clear();
            l.standInParticles.clear();
        }
        Commands.standInLog.forEach(s -> out.add("[command] " + s));
        Commands.standInLog.clear();
        if (mc.f_91080_ != lastScreen) {
            lastScreen = mc.f_91080_;
            out.add(lastScreen == null ? "[screen] closed" : "[screen] " + lastScreen.getClass().getSimpleName());
        }
        if (PacketQueue.delivered > 0)
            out.add("[packets] " + PacketQueue.delivered);
        PacketQueue.delivered = 0;
        return out;
    }

    public String inv() {
        StringBuilder sb = new StringBuilder();
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++)
            if (!inv.m_8020_(i).m_41619_())
                sb.append("slot ").append(i).append(": ").append(stack(inv.m_8020_(i))).append('\n');
        return sb.toString();
    }

    public static String stack(ItemStack s) {
        return s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()) + (s.m_41783_() != null ? " " + s.m_41783_() : "");
    }

    public String vars() throws IllegalAccessException {
        StringBuilder sb = new StringBuilder();
        for (Capability<?> cap : CapabilityManager.standInAll()) {
            Object v = player.getCapability(cap).resolve().orElse(null);
            if (v == null)
                continue;
            for (Field f : v.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers()))
                    sb.append(f.getName()).append(" = ").append(f.get(v)).append('\n');
        }
        return sb.toString();
    }

    public String effects() {
        StringBuilder sb = new StringBuilder();
        for (MobEffectInstance e : player.m_21220_())
            sb.append(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_())).append(" amplifier ").append(e.m_19564_())
                    .append(" ticks ").append(e.m_19557_()).append('\n');
        return sb.toString();
    }

    public String block(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = level.m_8055_(pos);
        BlockEntity be = level.m_7702_(pos);
        return state + (be != null ? " " + be.getPersistentData() : "");
    }

    // "x" is the mod's x when the mod has one, else minecraft:x
    private ResourceLocation id(String s) {
        if (s.contains(":"))
            return new ResourceLocation(s);
        ResourceLocation own = new ResourceLocation(modId, s);
        return ForgeRegistries.ITEMS.containsKey(own) || ForgeRegistries.BLOCKS.containsKey(own) ? own : new ResourceLocation("minecraft", s);
    }

    private Item item(String itemId) {
        if (!ForgeRegistries.ITEMS.containsKey(id(itemId)))
            throw new IllegalArgumentException("no item " + itemId);
        return ForgeRegistries.ITEMS.getValue(id(itemId));
    }

    private static InteractionHand hand(String s) {
        return s.startsWith("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }
}
