package app.util;

import activity.BackPressedDispatcher;
import activity.LambdaBackCallback;
import activity.LifecycleHost;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.core.CommonUtils;
import app.graphics.BrushValue;
import app.graphics.Color2;

import appcompat.ResourceManager;

import collection.EventArray;
import collection.IntKeyedMap;
import collection.KeyedMap;

import collections.ObjectVector;

import collectionutil.ChannelSource;
import collectionutil.ListUtils;
import collectionutil.TextDirection;

import compare.IndexedComparator;

import descriptors.ClassKind;
import descriptors.ClassSerialDescriptorBuilder;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import descriptors.SerialKind;

import draganddrop.DragAndDropEvent;

import episode.EpisodeLabel;

import font.FontResolver;

import fontscaling.FontScaleConverter;
import fontscaling.FontScaleLookup;

import format.LogFormat;

import functions.Function1;
import functions.Function2;

import geometry.VoiceCommand;

import guide.GuideProgram;

import imageutil.DrawableUtils;

import internal.InitialCapacityList;
import internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import layout.VerticalToSegment;

import mathutil.MathUtils;

import net.RelativeQuadToSegment;

import netutil.HeaderChecks;

import node.Match;

import ranges.ProgressionUtils;

import regex.RegexFlags;

import runtime.Anchor;
import runtime.ComposerCompanion;
import runtime.ComposerKeys;
import runtime.CompositionContext;
import runtime.CompositionContextHolder;
import runtime.CompositionContextImpl;
import runtime.RelativeCubicToSegment;
import runtime.SlotReader;
import runtime.SlotWriter;

import scrollcapture.CaptureCandidate;
import scrollcapture.ChannelLoadBlock;

import semantics.PropertyKey;
import semantics.RelativeMoveToSegment;
import semantics.ScrollRange;
import semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;

import size.MatchResolver;
import size.TargetSize;

import textlayout.LineHeightCache;

import textstyle.TextStyle;
import textstyle.TextStyleResolver;

import textutil.GroupValues;
import textutil.NotificationStore;
import textutil.RegexMatch;
import textutil.RegexOption;
import textutil.RegexSupport;
import textutil.StringSearch;
import textutil.TextMatcher;

import trace.SlotTraceBuilder;
import trace.TraceBuilder;

import unit.Density;
import unit.DensityContext;
import unit.DensityImpl;
import unit.LayoutDirection;
import unit.LinearFontScaling;
import unit.PixelRect;

import vector.CloseCommand;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveToCommand;
import vector.RelativeLineToCommand;
import vector.VectorDefaults;

public abstract class AppHelpers {
    public static ImageVector cachedIcon1;
    public static ImageVector cachedArrowDropDownIcon;
    public static ImageVector cachedClearIcon;
    public static ImageVector cachedIcon4;
    public static ImageVector cachedIcon5;
    public static ImageVector cachedIcon6;
    public static ImageVector cachedIcon7;
    public static ImageVector cachedIcon8;
    public static ImageVector cachedIcon9;
    public static ImageVector cachedIcon10;

    /**
     * Uses the lookup's converter for this font scale when one exists, and a linear converter
     * otherwise.
     */
    public static final DensityContext createDensityScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        FontScaleConverter converter = FontScaleLookup.forScale(fontScale);
        if (converter == null) {
            converter = new LinearFontScaling(fontScale);
        }
        return new DensityContext(density, fontScale, converter);
    }

    /**
     * Puts f's raw bits in the high 32 bits and g's in the low 32. The mask stops a negative g
     * from sign-extending over f. For example, packFloatPair(1.0f, 2.0f) is 0x3F80000040000000.
     * With g = -1.0f the low word is 0xBF800000 and the high word stays 0x3F800000.
     */
    public static final long packFloatPair(float f, float g) {
        long v = Float.floatToRawIntBits(f);
        long i = Float.floatToRawIntBits(g);
        return (v << 32) | (i & 0xffffffffL);
    }

    /**
     * Same layout and result as packFloatPair.
     */
    public static final long packFloatPairAlt(float f, float g) {
        long v = Float.floatToRawIntBits(f);
        long i = Float.floatToRawIntBits(g);
        return (v << 32) | (i & 0xffffffffL);
    }

    public static void addObserverWithCallback(BackPressedDispatcher observer, LifecycleHost lifecycle, Function1 callback) {
        Intrinsics.checkNotNullParameter(observer, "<this>");
        LambdaBackCallback wrapper = new LambdaBackCallback(callback);
        observer.addCallback(lifecycle, wrapper);
    }

    /**
     * Blank names throw. The element count is read from a builder created just above.
     */
    public static SerialDescriptorImpl buildObjectSerialDescriptor(String name, SerialDescriptor[] descriptors) {
        if (StringSearch.isBlank(name)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ClassSerialDescriptorBuilder builderAction = new ClassSerialDescriptorBuilder(name);
        List params = TextDirection.toList(descriptors);
        return new SerialDescriptorImpl(name, ClassKind.INSTANCE, builderAction.elementNames.size(), params, builderAction);
    }

    /**
     * Rejects blank names and ClassKind.INSTANCE. The message for the latter points to
     * buildClassSerialDescriptor.
     */
    public static SerialDescriptorImpl buildSerialDescriptorWithKind(String name, SerialKind kind, SerialDescriptor[] descriptors) {
        Intrinsics.checkNotNullParameter(name, "serialName");
        if (StringSearch.isBlank(name)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind.equals(ClassKind.INSTANCE)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        ClassSerialDescriptorBuilder builderAction = new ClassSerialDescriptorBuilder(name);
        List params = TextDirection.toList(descriptors);
        return new SerialDescriptorImpl(name, kind, builderAction.elementNames.size(), params, builderAction);
    }

    /**
     * Walks from parentGroup up through its ancestors and records one trace frame per group,
     * innermost first. Returns ChannelSource.INSTANCE when the writer is closed or holds no
     * groups.
     */
    public static final List collectTreeNodes(SlotWriter composition, Integer startOffset, int parentGroup, Integer endOffset) {
        Object recordedNode = startOffset;
        if (composition.closed || composition.size() == 0) {
            return ChannelSource.INSTANCE;
        }

        TraceBuilder recorder = new SlotTraceBuilder(composition);
        int currentIndex = parentGroup;
        int boundary = -1;

        // An explicit endOffset takes priority. Otherwise the writer's current parent is used, and
        // if that is negative, the parent is read from the group table.
        if (endOffset != null) {
            boundary = endOffset;
        } else {
            boundary = composition.currentParent;
            if (boundary < 0) {
                boundary = composition.parentOf(parentGroup, composition.groups);
            }
        }

        // Without a start offset, the position is the current slot measured from the group's data
        // start, plus the number of recorded source-information events for that group.
        if (startOffset == null) {
            int offset = composition.currentSlot;
            int groupStart = composition.groupIndexToAddress(parentGroup);
            int[] groupData = composition.groups;
            offset -= composition.dataIndex(groupStart, groupData);
            IntKeyedMap anchors = composition.sourceInformationMap;
            int anchorOffset = 0;
            EventArray anchorInfo;
            if (anchors != null && (anchorInfo = (EventArray) anchors.get(parentGroup)) != null) {
                anchorOffset = anchorInfo.size;
            }
            startOffset = offset + anchorOffset;
            recordedNode = startOffset;
        }

        // Each group occupies five ints in groups. If the address times five reaches the array
        // length, parentGroup is not stored there, and the walk starts from the boundary group
        // instead.
        int parentSlotStart = composition.groupIndexToAddress(parentGroup) * 5;
        int parentSlotEnd = 0;
        int[] compositionData = composition.groups;
        if (parentSlotStart < compositionData.length) {
            parentSlotEnd = composition.groupKey(parentGroup);
        } else {
            if (boundary >= 0) {
                parentSlotStart = composition.parentOf(boundary, compositionData);
            } else {
                parentSlotStart = boundary;
            }
            parentSlotEnd = composition.groupKey(boundary);
            currentIndex = boundary;
            boundary = parentSlotStart;
        }

        // The first frame records startOffset as its location. Every later frame records the
        // anchor of the child group just visited. The loop ends once the boundary goes negative.
        while (currentIndex >= 0) {
            int groupKey = composition.groupIndexToAddress(currentIndex);
            int groupFlags = composition.groups[groupKey * 5 + 1];
            Object elementNode = ComposerCompanion.Empty;
            // the group carries an object key
            if ((groupFlags & 536870912) != 0) {
                elementNode = composition.groupObjectKey(currentIndex);
            }
            int dataStart = composition.slotIndex(currentIndex);
            recorder.addFrame(parentSlotEnd, elementNode, dataStart, recordedNode);
            recordedNode = composition.anchor(currentIndex);
            if (boundary >= 0) {
                int completed = composition.parentOf(boundary, composition.groups);
                parentSlotEnd = composition.groupKey(boundary);
                currentIndex = boundary;
                boundary = completed;
                continue;
            }
            currentIndex = boundary;
        }

        return (ArrayList) recorder.frames;
    }

    /**
     * Returns the drawable's own bitmap when it already has the wanted config and either
     * allowFromDrawable is set or no scaling is needed. Otherwise it renders into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable sourceDrawable, Bitmap.Config inputBitmapConfig, TargetSize sizeResolver, MatchResolver scaleResolver, boolean allowFromDrawable) {
        if (sourceDrawable instanceof BitmapDrawable) {
            Bitmap cached = ((BitmapDrawable) sourceDrawable).getBitmap();
            // A null or hardware config falls back to ARGB_8888, because a Canvas cannot draw into
            // a hardware bitmap.
            Bitmap.Config preferredConfig = (inputBitmapConfig != null && !MathUtils.isHardware(inputBitmapConfig)) ? inputBitmapConfig : Bitmap.Config.ARGB_8888;
            if (cached.getConfig() == preferredConfig) {
                if (allowFromDrawable) {
                    return cached;
                }
                int targetWidth = Intrinsics.areEqual(sizeResolver, TargetSize.ORIGINAL) ? cached.getWidth() : DrawableUtils.toPx(sizeResolver.width, scaleResolver);
                int targetHeight = Intrinsics.areEqual(sizeResolver, TargetSize.ORIGINAL) ? cached.getHeight() : DrawableUtils.toPx(sizeResolver.height, scaleResolver);
                double scale = MathUtils.computeSizeMultiplier(cached.getWidth(), cached.getHeight(), targetWidth, targetHeight, scaleResolver);
                if (scale == 1.0) {
                    return cached;
                }
            }
        }

        Drawable mutable = sourceDrawable.mutate();
        Bitmap.Config[] supportedConfigs = DrawableUtils.validConfigs;
        Bitmap widthBitmap = mutable instanceof BitmapDrawable ? ((BitmapDrawable) mutable).getBitmap() : null;
        int sourceWidth = widthBitmap != null ? widthBitmap.getWidth() : mutable.getIntrinsicWidth();
        // Drawables without an intrinsic size report zero or a negative value, so 512 is used
        // instead.
        if (sourceWidth <= 0) sourceWidth = 512;
        Bitmap heightBitmap = mutable instanceof BitmapDrawable ? ((BitmapDrawable) mutable).getBitmap() : null;
        int sourceHeight = heightBitmap != null ? heightBitmap.getHeight() : mutable.getIntrinsicHeight();
        if (sourceHeight <= 0) sourceHeight = 512;

        int outputWidth;
        int outputHeight;
        if (Intrinsics.areEqual(sizeResolver, TargetSize.ORIGINAL)) {
            outputWidth = sourceWidth;
            outputHeight = sourceHeight;
        } else {
            outputWidth = DrawableUtils.toPx(sizeResolver.width, scaleResolver);
            outputHeight = DrawableUtils.toPx(sizeResolver.height, scaleResolver);
        }
        // Output size is the source size times the multiplier, rounded. A 100x50 source with
        // multiplier 2.0 becomes 200x100.
        double upscale = MathUtils.computeSizeMultiplier(sourceWidth, sourceHeight, outputWidth, outputHeight, scaleResolver);
        int finalWidth = MathUtils.roundToInt(sourceWidth * upscale);
        int finalHeight = MathUtils.roundToInt(sourceHeight * upscale);

        Bitmap.Config actualConfig = (inputBitmapConfig == null || MathUtils.isHardware(inputBitmapConfig)) ? Bitmap.Config.ARGB_8888 : inputBitmapConfig;
        Bitmap targetBitmap = Bitmap.createBitmap(finalWidth, finalHeight, actualConfig);
        
        // Bounds are saved and restored after drawing, because mutate() can return the same
        // instance the caller is still showing.
        Rect originalBounds = mutable.getBounds();
        int oldLeft = originalBounds.left;
        int oldTop = originalBounds.top;
        int oldRight = originalBounds.right;
        int oldBottom = originalBounds.bottom;

        mutable.setBounds(0, 0, finalWidth, finalHeight);
        Canvas renderCanvas = new Canvas(targetBitmap);
        mutable.draw(renderCanvas);

        mutable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
        return targetBitmap;
    }

    /**
     * Doubles a 16-byte block in GF(2^128), with byte 0 as the most significant byte. Any other
     * length is rejected. The reduction step depends on value[0] being a signed byte: shifting it
     * right by 7 gives all ones when its top bit is set and zero otherwise, so masking with 0x87
     * selects the constant or nothing without a branch.
     */
    public static byte[] gfDoubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }

        byte[] result = new byte[16];

        for (int i = 0; i < 16; i++) {
            // The shift acts on the sign-extended int, so the mask keeps only bits 1 to 7 of this
            // byte. Bit 0 is filled by the carry from the next byte.
            result[i] = (byte) ((value[i] << 1) & 0xFE);

            // Byte 15 has no following byte, so its low bit stays zero until the reduction.
            if (i < 15) {
                // carry the top bit of the next byte into this byte's low bit
                result[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
            }
        }

        // if the top bit was set before the shift, reduce by x^128 + x^7 + x^2 + x + 1
        result[15] ^= (byte) ((value[0] >> 7) & 0x87);

        return result;
    }

    /**
     * Collapses programs that share a title and start time. The key is the lower-cased, trimmed
     * title plus "::" plus startTime, so "News " and "news" starting at 100 both map to
     * "news::100". A null title falls back to showTitle, then to "". Returns
     * ChannelSource.INSTANCE for empty input.
     */
    public static final List dedupeByName(ArrayList rawPrograms) {
        List noChange = ChannelSource.INSTANCE;
        if (rawPrograms.isEmpty()) return noChange;

        List sorted = ListUtils.sortedWith(rawPrograms, new IndexedComparator(3));
        LinkedHashMap bestPicks = new LinkedHashMap<>();

        for (GuideProgram item : (List<GuideProgram>) sorted) {
            String clean = item.title;
            long begin = item.startTime;
            if (clean == null) clean = item.showTitle;
            if (clean == null) clean = "";
            
            String normalized = clean.toLowerCase(Locale.ROOT);
            normalized = StringSearch.trim(normalized).toString();
            String composite = normalized + "::" + begin;

            GuideProgram existing = (GuideProgram) bestPicks.get(composite);
            if (existing != null) {
                long currentDuration = item.endTime - item.startTime;
                long baseDuration = existing.endTime - existing.startTime;
                // The longer program wins, so durations 30 and 60 keep the 60 one. On equal
                // durations, the one met first in sorted order is kept.
                if (currentDuration <= baseDuration) continue;
            }
            bestPicks.put(composite, item);
        }

        return ListUtils.sortedWith((Iterable) bestPicks.values(), new IndexedComparator(4));
    }

    /**
     * Searches sibling groups in [group, endGroup) for a marked group with key 206 and object key
     * ComposerKeys.reference, whose holder wraps a CompositionContextImpl for target. Returns that
     * group's index, or null when nothing matches.
     */
    public static final Integer findNodeIndex(SlotReader slotTable, RelativeCubicToSegment target, int group, int endGroup) {
        int[] slots = slotTable.groups;
        while (group < endGroup) {
            // The fourth of a group's five ints is added to skip its whole subtree, so the next
            // pass lands on the following sibling.
            int end = group + slots[group * 5 + 3];
            if (slotTable.hasMark(group) && slotTable.groupKey(group) == 206 && Intrinsics.areEqual(slotTable.groupObjectKey(group, slots), ComposerKeys.reference)) {
                Object raw = slotTable.groupGet(group, 0);
                CompositionContext branch = null;
                CompositionContextHolder wrap = raw instanceof CompositionContextHolder ? (CompositionContextHolder) raw : null;
                if (wrap != null) branch = wrap.ref;
                
                CompositionContextImpl node = null;
                if (branch instanceof CompositionContextImpl) node = (CompositionContextImpl) branch;
                
                if (node != null && node.composition.equals(target)) {
                    return group;
                }
            }
            // Only subtrees flagged by containsMark are descended into. All others are skipped in
            // one step.
            if (slotTable.containsMark(group)) {
                Number down = findNodeIndex(slotTable, target, group + 1, end);
                if (down != null) return down.intValue();
            }
            group = end;
        }
        return null;
    }

    /**
     * Reuses the caller's cache first, then the last one created. A cache matches when the layout
     * direction, resolved style and density are equal and the resolver is the same instance.
     * Otherwise a new cache is built and stored as LineHeightCache.last.
     */
    public static LineHeightCache obtainCachedParagraphStyle(LineHeightCache reference, LayoutDirection layoutDirection, TextStyle textStyle, Density density, FontResolver resolver) {
        if (reference != null && layoutDirection == reference.layoutDirection) {
            TextStyle refStyle = reference.style;
            if (TextStyleResolver.resolveDefaults(textStyle, layoutDirection).equals(refStyle) && density.getDensity() == reference.scale.density && resolver == reference.resolver) {
                return reference;
            }
        }

        LineHeightCache global = LineHeightCache.last;
        if (global != null && layoutDirection == global.layoutDirection) {
            TextStyle gStyle = global.style;
            if (TextStyleResolver.resolveDefaults(textStyle, layoutDirection).equals(gStyle) && density.getDensity() == global.scale.density && resolver == global.resolver) {
                return global;
            }
        }

        TextStyle resolved = TextStyleResolver.resolveDefaults(textStyle, layoutDirection);
        float scale = density.getDensity();
        float zValue = density.getFontScale();
        DensityImpl scaleValue = new DensityImpl(scale, zValue);
        
        LineHeightCache newRef = new LineHeightCache(layoutDirection, resolved, scaleValue, resolver);
        LineHeightCache.last = newRef;
        return newRef;
    }

    /**
     * Built on first call and kept in cachedArrowDropDownIcon; later calls return that instance.
     */
    public static final ImageVector getArrowDropDownIcon() {
        ImageVector cached = cachedArrowDropDownIcon;
        if (cached != null) return cached;

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int color = VectorDefaults.defaultFillType;
        BrushValue fill = new BrushValue(Color2.black);

        ArrayList paths = new ArrayList(32);
        // A triangle in the 24x24 viewport: from (7,10), the relative steps reach (12,15) and then
        // (17,10) before closing.
        paths.add(new MoveToCommand(7.0f, 10.0f));
        paths.add(new RelativeLineToCommand(5.0f, 5.0f));
        paths.add(new RelativeLineToCommand(5.0f, -5.0f));
        paths.add(CloseCommand.INSTANCE);

        ImageVectorBuilder.addPath(builder, paths, 0, fill);
        cachedArrowDropDownIcon = builder.build();

        return cachedArrowDropDownIcon;
    }

    /**
     * Built on first call and kept in cachedClearIcon.
     */
    public static final ImageVector getClearIcon() {
        ImageVector cached = cachedClearIcon;
        if (cached != null) return cached;

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int color = VectorDefaults.defaultFillType;
        BrushValue fill = new BrushValue(Color2.black);

        InitialCapacityList chain = new InitialCapacityList(3);
        // Twelve points trace an X that is symmetric about (12,12).
        chain.moveTo(19.0f, 6.41f);
        chain.lineTo(17.59f, 5.0f);
        chain.lineTo(12.0f, 10.59f);
        chain.lineTo(6.41f, 5.0f);
        chain.lineTo(5.0f, 6.41f);
        chain.lineTo(10.59f, 12.0f);
        chain.lineTo(5.0f, 17.59f);
        chain.lineTo(6.41f, 19.0f);
        chain.lineTo(12.0f, 13.41f);
        chain.lineTo(17.59f, 19.0f);
        chain.lineTo(19.0f, 17.59f);
        chain.lineTo(13.41f, 12.0f);
        chain.close();

        ImageVectorBuilder.addPath(builder, chain.nodes, 0, fill);
        cachedClearIcon = builder.build();

        return cachedClearIcon;
    }

    /**
     * Returns a single-colour list for ColorDrawable. On API 29 and up, where
     * ColorStateListDrawable exists, it returns that drawable's own list. Anything else gives
     * null.
     */
    public static ColorStateList extractColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * The future must already be done, otherwise IllegalStateException is thrown. An interrupt
     * during get is swallowed and the call retried. The interrupt flag is set again before
     * returning or rethrowing, so the interrupt is not lost.
     */
    public static Object getFutureResult(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(NotificationStore.format("Future was expected to be done: %s", future));
        }
        boolean wasInterrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                wasInterrupted = true;
                continue;
            } catch (Throwable e) {
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
                // ExecutionException and unchecked exceptions, such as cancellation, propagate
                // unchanged.
                throw e;
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static Drawable loadDrawableResource(Context context, int resourceId) {
        return ResourceManager.get().getDrawable(context, resourceId);
    }

    /**
     * Same layout as packFloatPair: x in the high word, y in the low word.
     */
    public static final long packDragPosition(DragAndDropEvent event) {
        android.view.DragEvent d = event.dragEvent;
        float x = d.getX();
        float y = d.getY();
        long left = Float.floatToRawIntBits(x);
        long right = Float.floatToRawIntBits(y);
        return (left << 32) | (right & 0xffffffffL);
    }

    /**
     * Falls back to the given context when getApplicationContext returns null. Mode 0 keeps the
     * file private to the app.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context base = context.getApplicationContext();
        Context fallback = base != null ? base : context;
        return fallback.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * Always throws IllegalArgumentException naming the key.
     */
    public static final void throwMissingSavedState(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new IllegalArgumentException(LogFormat.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Unpacks x from the high 32 bits and y from the low 32 of each argument. It interpolates each
     * separately and repacks them in the same layout.
     */
    public static final long lerpPackedOffset(long from, long to, float progress) {
        float currentX = MathUtils.lerp(Float.intBitsToFloat((int) (from >> 32)), Float.intBitsToFloat((int) (to >> 32)), progress);
        float currentY = MathUtils.lerp(Float.intBitsToFloat((int) (from & 0xffffffffL)), Float.intBitsToFloat((int) (to & 0xffffffffL)), progress);
        long xBits = Float.floatToRawIntBits(currentX);
        long yBits = Float.floatToRawIntBits(currentY);
        return (xBits << 32) | (yBits & 0xffffffffL);
    }

    /**
     * Takes alternating names and values. An odd count or any null entry throws
     * IllegalArgumentException. Entries are trimmed before validation and stored trimmed.
     */
    public static RelativeQuadToSegment buildHeaders(String... inputNamesAndValues) {
        String[] pairs = Arrays.copyOf(inputNamesAndValues, inputNamesAndValues.length);
        Intrinsics.checkNotNullParameter(pairs, "inputNamesAndValues");
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        
        String[] namesAndValues = Arrays.copyOf(pairs, pairs.length);
        int i = 0;
        while (i < namesAndValues.length) {
            if (namesAndValues[i] == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }
            namesAndValues[i] = StringSearch.trim(pairs[i]).toString();
            i++;
        }

        // This is the last even index, i.e. the last name. With four entries it is 2, so the pairs
        // at 0 and 2 are checked. The loop runs only when it is not negative.
        int progression = ProgressionUtils.lastElement(0, namesAndValues.length - 1, 2);
        if (progression >= 0) {
            int iteratorIdx = 0;
            while (true) {
                String key = namesAndValues[iteratorIdx];
                String value = namesAndValues[iteratorIdx + 1];
                HeaderChecks.checkName(key);
                HeaderChecks.checkValue(value, key);
                if (iteratorIdx == progression) break;
                iteratorIdx += 2;
            }
        }
        return new RelativeQuadToSegment(namesAndValues);
    }

    public static void findHintParent(InputConnection connection, EditorInfo editorInfo, TextView trackedView) {
        if (connection != null && editorInfo.hintText == null) {
            ViewParent parentNode = trackedView.getParent();
            while (parentNode instanceof View) {
                parentNode = parentNode.getParent();
            }
        }
    }

    /**
     * Splits a title like "S2E5: Pilot" into the code "S2E5" and the remaining title "Pilot".
     */
    public static final EpisodeLabel buildEpisodeInfo(GuideProgram prog) {
        Integer epSelector = prog.episodeNumber;
        Integer seasonSelector = prog.seasonNumber;
        String name = prog.title;
        if (name == null) {
            name = prog.showTitle;
            if (name == null) name = "";
        }
        String metaTitle = prog.episodeTitle;
        if (metaTitle == null || StringSearch.isBlank(metaTitle)) metaTitle = null;

        RegexOption flags = RegexOption.IGNORE_CASE;
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "s2e5" also matches. Group 1 is the code with its
        // trailing colons and spaces, optionally followed by a range such as "- E6". Group 3 is
        // the rest.
        Pattern engine = Pattern.compile("^(S\\d+\\s*E\\d+(\\s*-\\s*S?\\d*\\s*E?\\d+)?[:\\s]*)(.*)$", RegexFlags.ensureUnicodeCase(2));
        Intrinsics.checkNotNullExpressionValue(engine, "compile(...)");
        
        String stripped = StringSearch.trim(name).toString();
        Intrinsics.checkNotNullParameter(stripped, "input");
        Matcher engineMatcher = engine.matcher(stripped);
        Intrinsics.checkNotNullExpressionValue(engineMatcher, "matcher(...)");
        
        RegexMatch match = RegexSupport.findNext(engineMatcher, 0, stripped);
        String coordinate = null;
        if (match != null) {
            GroupValues groups = (GroupValues) match.getGroupValues();
            String raw1 = (String) groups.get(1);
            String s1 = ":";
            String s2 = "";
            // Colons are removed and the result trimmed, so "S2E5: " becomes "S2E5".
            String cleared = TextMatcher.replace(raw1, s1, s2);
            coordinate = StringSearch.trim(cleared).toString();
            String rawTitle = (String) ((GroupValues) match.getGroupValues()).get(3);
            stripped = StringSearch.trim(rawTitle).toString();
        }

        // A code found in the title wins. Season and episode numbers are used only when both are
        // present, giving for example "S3 E4".
        if (coordinate == null && seasonSelector != null && epSelector != null) {
            coordinate = "S" + seasonSelector + " E" + epSelector;
        }

        // The episode title is dropped when it repeats the remaining title or the raw title.
        boolean dupe1 = Intrinsics.areEqual(metaTitle, stripped);
        boolean dupe2 = Intrinsics.areEqual(metaTitle, name);
        String secondary = (!dupe1 && !dupe2) ? metaTitle : null;

        // Join available pieces
        String[] list = {coordinate, secondary};
        List parts = TextDirection.filterNotNull(list);
        // Joined with " • ". When neither part exists, the subtitle ends up null.
        String connected = ListUtils.joinToString(parts, " \u2022 ", null, null, null, 62);
        if (StringSearch.isBlank(connected)) connected = null;
        
        String finalTitle = StringSearch.isBlank(stripped) ? "Regular Programming" : stripped;
        String explanation = prog.description;

        return new EpisodeLabel(finalTitle, connected, explanation);
    }

    /**
     * Records one frame per group, from groupId up to the root. The first frame's location is
     * modifierSlot. Each later frame gets the anchor of the child it was reached from.
     */
    public static final ArrayList collectParentChain(SlotReader slotTable, int groupId, Integer modifierSlot) {
        TraceBuilder chainRecorder = new SlotTraceBuilder(slotTable);
        int cursor = groupId;
        int upstream = slotTable.parent(cursor);
        Anchor parentKey = slotTable.anchor(cursor);
        Object activeModifier = modifierSlot;

        while (cursor >= 0) {
            Object nodeData = slotTable.hasObjectKey(cursor) ? slotTable.groupObjectKey(cursor, slotTable.groups) : ComposerCompanion.Empty;
            
            chainRecorder.addFrame(slotTable.groupKey(cursor), nodeData, slotTable.table.groupSlotIndex(cursor), activeModifier);
            
            if (upstream >= 0) {
                activeModifier = parentKey;
                parentKey = slotTable.anchor(upstream);
                cursor = upstream;
                upstream = slotTable.parent(cursor);
            } else {
                cursor = upstream;
                activeModifier = parentKey;
            }
        }
        return (ArrayList) chainRecorder.frames;
    }

    /**
     * Depth-first search that uses queue as a stack, taking nodes from the end. Hidden nodes,
     * nodes marked invisibleToUser and nodes with empty window bounds are dropped together with
     * their subtrees.
     */
    public static final void traverseSemanticsNodes(SemanticsNode rootNode, int startDepth, ChannelLoadBlock onNodeTraced) {
        ObjectVector queue = new ObjectVector(new SemanticsNode[16], 0);
        List pending = rootNode.getChildren(false, false);
        
        while (true) {
            queue.addAll(queue.size, pending);
            
            while (true) {
                int curSize = queue.size;
                if (curSize == 0) return;
                
                SemanticsNode current = (SemanticsNode) queue.removeAt(curSize - 1);
                
                boolean invisible = RelativeMoveToSegment.isHidden(current);
                SemanticsConfig props = current.unmergedConfig;
                KeyedMap signals = props.entries;
                
                boolean blocked = signals.contains(SemanticsProperties.invisibleToUser);
                if (invisible || blocked) {
                    continue;
                }
                
                Match coord = current.findCoordinator();
                if (coord == null) {
                    // A visible node without a coordinator throws IllegalStateException.
                    throw CommonUtils.throwIllegalState("Expected semantics node to have a coordinator.");
                }
                
                PixelRect size = VoiceCommand.toPixelRect(VerticalToSegment.boundsInWindow(coord, true));
                if (size.left >= size.right || size.top >= size.bottom) {
                    continue;
                }
                
                PropertyKey semKey = SemanticsActions.scrollBy;
                Object blockVal = props.entries.get(semKey);
                if (blockVal == null) blockVal = null;
                Function2 handler = (Function2) blockVal;
                
                Object limitVal = signals.get(SemanticsProperties.verticalScrollRange);
                if (limitVal == null) limitVal = null;
                ScrollRange dims = (ScrollRange) limitVal;
                
                // only nodes that can scroll become candidates; others are searched through their children
                if (handler == null || dims == null || !(((Number) dims.maxValue.invoke()).floatValue() > 0.0f)) {
                    pending = current.getChildren(false, false);
                    break;
                }
                
                // Each candidate is reported one level deeper than startDepth. Its subtree is
                // searched by recursion at that depth, not through this stack.
                int nextLevel = 1 + startDepth;
                onNodeTraced.invoke(new CaptureCandidate(current, nextLevel, size, coord));
                traverseSemanticsNodes(current, nextLevel, onNodeTraced);
            }
        }
    }
}
