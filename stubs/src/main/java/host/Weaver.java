// The launcher's mixin step: applies each @Accessor of a mixin config to its @Mixin target's class
// file, as the game's mixin loader does at class load. The target gets the mixin interface and a
// getter that returns the named field.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Weaver {
    private Weaver() {
    }

    static void weaveAll(Path classes, List<JsonObject> configs) throws IOException {
        for (JsonObject config : configs) {
            String pkg = config.get("package").getAsString().replace('.', '/');
            for (String side : new String[]{"mixins", "client", "server"}) {
                if (!config.has(side)) continue;
                for (JsonElement name : config.getAsJsonArray(side)) weave(classes, pkg + "/" + name.getAsString().replace('.', '/'));
            }
        }
    }

    private static void weave(Path classes, String mixin) throws IOException {
        ClassReader reader = new ClassReader(Files.readAllBytes(classes.resolve(mixin + ".class")));
        List<String> targets = new ArrayList<>();
        Map<String, String[]> accessors = new HashMap<>(); // field name -> method name, descriptor
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String n, Object value) {
                                if (name.equals("value")) targets.add(((Type) value).getInternalName());
                            }
                        };
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String methodName, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        if (!annotation.equals("Lorg/spongepowered/asm/mixin/gen/Accessor;")) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                // Only an @Accessor with an explicit value is recorded here,
                                // whereas Mixin infers the field from a get or is method name when
                                // no value is given.
                                if (name.equals("value")) accessors.put((String) value, new String[]{methodName, descriptor});
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        for (String target : targets) applyTo(classes.resolve(target + ".class"), mixin, accessors);
        System.out.println("[launcher] mixin " + mixin.replace('/', '.') + " applied to " + String.join(", ", targets).replace('/', '.'));
    }

    private static void applyTo(Path file, String mixin, Map<String, String[]> accessors) throws IOException {
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        if (List.of(reader.getInterfaces()).contains(mixin)) return; // woven by an earlier build
        String owner = reader.getClassName();
        Map<String, String> fields = new HashMap<>();
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                String[] all = new String[interfaces.length + 1];
                System.arraycopy(interfaces, 0, all, 0, interfaces.length);
                all[interfaces.length] = mixin;
                super.visit(version, access, name, signature == null ? null : signature + "L" + mixin + ";", superName, all);
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                fields.put(name, descriptor);
                return super.visitField(access, name, descriptor, signature, value);
            }

            @Override
            public void visitEnd() {
                accessors.forEach((field, method) -> {
                    String type = fields.get(field);
                    if (type == null) throw new IllegalStateException("No field " + field + " in " + owner + " for accessor " + method[0]);
                    MethodVisitor mv = super.visitMethod(Opcodes.ACC_PUBLIC, method[0], method[1], null, null);
                    mv.visitCode();
                    mv.visitVarInsn(Opcodes.ALOAD, 0);
                    mv.visitFieldInsn(Opcodes.GETFIELD, owner, field, type);
                    // The getter always ends with ARETURN, and no setter accessor is ever
                    // generated, unlike Mixin, so only reference-type fields are read correctly.
                    mv.visitInsn(Opcodes.ARETURN);
                    mv.visitMaxs(0, 0);
                    mv.visitEnd();
                });
                super.visitEnd();
            }
        }, 0);
        Files.write(file, writer.toByteArray());
    }
}
