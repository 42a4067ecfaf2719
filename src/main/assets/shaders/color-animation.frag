#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_mask;
uniform float threshold;
uniform float smoothness;
void main() {
vec4 c = v_color * texture2D(u_texture, v_texCoords);
float m = texture2D(u_mask, v_texCoords).r;
float band = smoothstep(threshold - smoothness, threshold, m) * (1.0 - smoothstep(threshold, threshold + smoothness, m));
c.rgb = mix(c.rgb, vec3(1.0), band);
gl_FragColor = c;
}
