package aarsupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Model;
import org.apache.maven.repository.internal.ArtifactDescriptorReaderDelegate;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.graph.DependencyVisitor;
import org.eclipse.aether.resolution.ArtifactDescriptorResult;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.eclipse.aether.util.graph.visitor.TreeDependencyVisitor;

/**
 * Maven core extension (registered in META-INF/plexus/components.xml, loaded through .mvn/maven.config)
 * that makes Maven 3.8 resolve Android libraries the way Gradle does:
 * 1. a dependency whose own POM says packaging=aar becomes type aar, also where another POM names it untyped (= jar);
 * 2. exact ranges such as [1.7.0] or [1.7.0,1.7.0] (AndroidX pins its atomic groups so) become plain versions;
 * 3. a version whose POM is missing takes the aar type that other versions of the same artifact have;
 * 4. in a version conflict the highest version wins (Maven's own rule: the nearest).
 */
public class AarSupport extends AbstractMavenLifecycleParticipant {
    private static final Pattern EXACT = Pattern.compile("\\[([^,\\]\\[()]+)(?:,\\1)?\\]");

    @Override
    public void afterSessionStart(MavenSession session) {
        DefaultRepositorySystemSession s = (DefaultRepositorySystemSession) session.getRepositorySession();
        s.setConfigProperty(ArtifactDescriptorReaderDelegate.class.getName(), new Delegate());
        s.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(new SameTypeForAll(),
                new ConflictResolver(new Highest(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
    }

    /** Called for every POM read while collecting dependencies (1 and 2). */
    static final class Delegate extends ArtifactDescriptorReaderDelegate {
        @Override
        public void populateResult(RepositorySystemSession session, ArtifactDescriptorResult result, Model model) {
            super.populateResult(session, result, model);
            Artifact a = result.getArtifact();
            if ("aar".equals(model.getPackaging()) && "jar".equals(a.getExtension()) && a.getClassifier().isEmpty()) {
                result.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion()));
            }
            List<Dependency> deps = result.getDependencies();
            for (int i = 0; i < deps.size(); i++) {
                Dependency d = deps.get(i);
                Matcher m = EXACT.matcher(d.getArtifact().getVersion());
                if (m.matches()) {
                    deps.set(i, d.setArtifact(d.getArtifact().setVersion(m.group(1))));
                }
            }
        }
    }

    /** 3: runs before conflict resolution, so that all versions of one artifact compete under one key. */
    static final class SameTypeForAll implements DependencyGraphTransformer {
        @Override
        public DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext context) {
            Set<String> aars = new HashSet<>();
            List<DependencyNode> all = new ArrayList<>();
            root.accept(new TreeDependencyVisitor(new DependencyVisitor() {
                public boolean visitEnter(DependencyNode n) {
                    all.add(n);
                    Artifact a = n.getArtifact();
                    if (a != null && "aar".equals(a.getExtension())) aars.add(a.getGroupId() + ':' + a.getArtifactId());
                    return true;
                }
                public boolean visitLeave(DependencyNode n) { return true; }
            }));
            for (DependencyNode n : all) {
                Artifact a = n.getArtifact();
                if (a != null && n.getDependency() != null && "jar".equals(a.getExtension()) && a.getClassifier().isEmpty()
                        && aars.contains(a.getGroupId() + ':' + a.getArtifactId())) {
                    n.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion()));
                }
            }
            return root;
        }
    }

    /** 4 */
    static final class Highest extends ConflictResolver.VersionSelector {
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem best = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (best == null) { best = item; continue; }
                int c = item.getNode().getVersion().compareTo(best.getNode().getVersion());
                if (c > 0 || (c == 0 && item.getDepth() < best.getDepth())) best = item;
            }
            context.setWinner(best);
        }
    }
}
