// Stand-in for TFLite's gpu-api GpuDelegateFactory (no registry here serves tensorflow-lite-gpu-api): the GPU delegate's options.
package org.tensorflow.lite.gpu;

/**
 * Holds GPU delegate options as chained setters over plain fields; the inference preference and
 * forced backend are fixed here, unlike the library, where setters change them.
 */
public class GpuDelegateFactory {
    public static class Options {
        public enum GpuBackend {
            UNSET(0), OPENCL(1), OPENGL(2);
            private final int value;
            GpuBackend(int value) { this.value = value; }
            public int value() { return value; }
        }

        public static final int INFERENCE_PREFERENCE_FAST_SINGLE_ANSWER = 0;

        private boolean precisionLossAllowed = true;
        private boolean quantizedModelsAllowed = true;
        private String serializationDir;
        private String modelToken;

        public Options setPrecisionLossAllowed(boolean precisionLossAllowed) {
            this.precisionLossAllowed = precisionLossAllowed;
            return this;
        }

        public Options setQuantizedModelsAllowed(boolean quantizedModelsAllowed) {
            this.quantizedModelsAllowed = quantizedModelsAllowed;
            return this;
        }

        public Options setSerializationParams(String serializationDir, String modelToken) {
            this.serializationDir = serializationDir;
            this.modelToken = modelToken;
            return this;
        }

        public boolean isPrecisionLossAllowed() { return precisionLossAllowed; }
        public boolean areQuantizedModelsAllowed() { return quantizedModelsAllowed; }
        public int getInferencePreference() { return INFERENCE_PREFERENCE_FAST_SINGLE_ANSWER; }
        public String getSerializationDir() { return serializationDir; }
        public String getModelToken() { return modelToken; }
        public GpuBackend getForceBackend() { return GpuBackend.UNSET; }
    }
}
