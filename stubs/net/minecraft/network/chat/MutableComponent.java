// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class MutableComponent implements Component {
    private static Map<String, String> lang;
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static String translate(String key) {
        if (lang == null) {
            Map<String, String> m = new HashMap<>();
            // Only the en_us files of these two namespaces are loaded, once, from the classpath;
            // the game looks keys up in the player's selected language.
            for (String ns : new String[]{"minecraft", "hand_magic_renewed"}) {
                try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                    if (in != null)
                        new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class)
                                .entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception ignored) {
                }
            }
            lang = m;
        }
        return lang.getOrDefault(key, key);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (text != null)
            sb.append(text);
        else {
            String pattern = translate(key);
            Object[] a = new Object[args.length];
            for (int i = 0; i < a.length; i++)
                a[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            try {
                // String.format accepts any Java specifier, such as %d; the game's translation
                // formatting accepts only %s and %n$s forms.
                sb.append(a.length == 0 ? pattern : String.format(pattern, a));
            } catch (RuntimeException e) {
                sb.append(pattern);
            }
        }
        siblings.forEach(c -> sb.append(c.getString()));
        return sb.toString();
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    public MutableComponent m_7220_(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent append(Component c) {
        return m_7220_(c);
    }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
